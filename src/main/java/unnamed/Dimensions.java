/*
 * Immutable width and height pair; the constructor takes the width before the height.
 */
package unnamed;

final class Dimensions {
  private final int height;
  private final int width;

  public Dimensions(int width, int height) {
    this.height = height;
    this.width = width;
  }

  public final int getWidth() {
    return width;
  }

  public final int getHeight() {
    return height;
  }
}
