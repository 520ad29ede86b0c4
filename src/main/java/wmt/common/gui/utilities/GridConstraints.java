package wmt.common.gui.utilities;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.IntPair;

/**
 * GridBagConstraints that build themselves: each setter returns this, and build() the constraints.
 * A cell starts with the GridBagConstraints defaults (one cell, no weight, no fill, centred).
 */
public class GridConstraints extends GridBagConstraints {
    public static final Insets DEFAULT_INSETS = new Insets(0, 0, 0, 0);
    /** The gap that withInsets puts on each chosen side. */
    private static final int GAP = 6;

    public GridConstraints(int x, int y, int width, int height, double weightX, double weightY,
                           int anchor, int fill, Insets insets, int ipadX, int ipadY) {
        super(x, y, width, height, weightX, weightY, anchor, fill, (Insets) insets.clone(), ipadX, ipadY);
    }

    public GridConstraints(int x, int y) {
        this(x, y, 1, 1, 0, 0, CENTER, NONE, DEFAULT_INSETS, 0, 0);
    }

    public GridConstraints(int x, int y, double weightX, double weightY) {
        this(x, y, 1, 1, weightX, weightY, CENTER, NONE, DEFAULT_INSETS, 0, 0);
    }

    /** The cell of a pair: first is the column, second the row. */
    public GridConstraints(IntPair cell) {
        this(cell.first, cell.second);
    }

    public static GridConstraints create(int x, int y, int width, int height, double weightX, double weightY,
                                         int anchor, int fill, Insets insets) {
        return new GridConstraints(x, y, width, height, weightX, weightY, anchor, fill, insets, 0, 0);
    }

    public static GridConstraints at(int x, int y) {
        return new GridConstraints(x, y);
    }

    public static GridConstraints at(int x, int y, Insets insets) {
        return new GridConstraints(x, y).insets(insets);
    }

    public GridConstraints insets(Insets insets) {
        this.insets = (Insets) insets.clone();
        return this;
    }

    public GridConstraints insets(int top, int left, int bottom, int right) {
        return insets(new Insets(top, left, bottom, right));
    }

    /** A standard gap on each side that is true, none on the others. */
    public GridConstraints withInsets(boolean top, boolean left, boolean bottom, boolean right) {
        return insets(top ? GAP : 0, left ? GAP : 0, bottom ? GAP : 0, right ? GAP : 0);
    }

    public GridConstraints span(int width, int height) {
        gridwidth = width;
        gridheight = height;
        return this;
    }

    /** The cell takes the rest of its row. */
    public GridConstraints spanRow() {
        gridwidth = REMAINDER;
        return this;
    }

    public GridConstraints weight(double weightX, double weightY) {
        weightx = weightX;
        weighty = weightY;
        return this;
    }

    public GridConstraints grow() {
        return weight(1, 1);
    }

    public GridConstraints growHorizontal() {
        weightx = 1;
        return this;
    }

    public GridConstraints growVertical() {
        weighty = 1;
        return this;
    }

    /** No weight and no fill: the cell keeps its preferred size. */
    public GridConstraints defaults() {
        fill = NONE;
        return weight(0, 0);
    }

    public GridConstraints fillNone() {
        fill = NONE;
        return this;
    }

    public GridConstraints fillHorizontal() {
        fill = HORIZONTAL;
        return this;
    }

    public GridConstraints fillVertical() {
        fill = VERTICAL;
        return this;
    }

    public GridConstraints fillBoth() {
        fill = BOTH;
        return this;
    }

    /** Fills and takes all the spare space. */
    public GridConstraints expand() {
        return fillBoth().grow();
    }

    /** Fills and takes the spare width. */
    public GridConstraints stretch() {
        return fillHorizontal().growHorizontal();
    }

    private GridConstraints anchor(int anchor) {
        this.anchor = anchor;
        return this;
    }

    public GridConstraints anchorCenter() {
        return anchor(CENTER);
    }

    public GridConstraints anchorNorth() {
        return anchor(NORTH);
    }

    public GridConstraints anchorSouth() {
        return anchor(SOUTH);
    }

    public GridConstraints anchorWest() {
        return anchor(WEST);
    }

    public GridConstraints anchorEast() {
        return anchor(EAST);
    }

    public GridConstraints anchorNorthWest() {
        return anchor(NORTHWEST);
    }

    public GridConstraints anchorNorthEast() {
        return anchor(NORTHEAST);
    }

    public GridConstraints ipad(int x, int y) {
        ipadx = x;
        ipady = y;
        return this;
    }

    public GridConstraints build() {
        return this;
    }
}
