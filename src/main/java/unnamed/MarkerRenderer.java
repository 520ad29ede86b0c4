package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

// -----------------------------------------------------------------------------------------------------------------------------
/**
* Renderiza marcadores para los índices marcados en una fila de la gráfica
**/
public final class MarkerRenderer
implements wmt.common.components.ScaledPlotView
{
    private final ComponentGroup model;
    
    /**
     * The source of the indexed values
     **/
    private ItemSource data;
    
    /**
     * The horizontal scale used to place the markers
     **/
    private wmt.common.gui.utilities.ChartViewport scale;
    
    private double offset = 0.;
    
    /**
     * The row of this renderer
     **/
    private int firstIndex;
    
    /**
     * The number of rows the height is divided into
     **/
    private int spacing = 1;
    
    /**
     * The selected index, shown in the tooltip
     **/
    private int selected = -1;
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia MarkerRenderer
    * @param model
    * @tag MarkerRenderer.constructor
    **/
    public MarkerRenderer(ComponentGroup model)
    {
        this.model = model;
    } // of MarkerRenderer.constructor
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Inserta el origen de los datos
    * @param data
    * @tag MarkerRenderer.i.setDataSource
    **/
    public final void setDataSource(ItemSource data)
    {
        this.data = data;
    } // of MarkerRenderer.i.setDataSource

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * No dibuja fondo
    * @param g
    * @param bounds
    * @tag MarkerRenderer.i.paintBackground
    **/
    public final void paintBackground(Graphics2D g, Dimension bounds)
    {
    // no background to paint
    } // of MarkerRenderer.i.paintBackground
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Convierte una fila en coordenada vertical
    * @param dimension
    * @return toPixel
    * @tag MarkerRenderer.i.toPixel
    **/
    private int toPixel(Dimension dimension, int i)
    {
        // Integer math with the multiply done before the divide. Height 100 and spacing 3 put rows
        // at 0, 33 and 66. A spacing of 0 throws ArithmeticException.
        return dimension.height * i / spacing;
    } 
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Dibuja un marcador por cada índice marcado dentro del área visible
    * @param g
    * @param bounds
    * @tag MarkerRenderer.i.paintGrid
    **/
    public final void paintGrid(Graphics2D g, Dimension bounds)
    {
        // Nothing is drawn without data. When data is set, scale must already have been assigned
        // through setClickHandler.
        if ((data == null) || (!scale.isReady())) 
        {
            return;
        }
        
        g.setColor(model.getComponent().getColor());
        // Markers are at least 2.5 px wide. When an index is narrower, markerSpacing holds the
        // shortfall, and the marker shifts left by half of it to stay centered. An index width of
        // 1 gives width 2.5, spacing 1.5 and an offset of -0.75.
        float markerWidth = Math.max(2.5f, scale.getScale());
        float markerSpacing = Math.max(2.5f - scale.getScale(), 0);
        float antialiasWidth = markerWidth * 0.15f;
        // Antialiasing is used only from a 0.75 px edge, which means markers of 5 px or wider. The
        // edge is capped at 3 px, reached at 20 px. Width 10 gives an edge of 1.5, so the marker
        // is drawn at x+0.75 with width 8.5.
        if (antialiasWidth < 0.75f) 
        {
            antialiasWidth = 0f;
        } 
        else 
        {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            if (antialiasWidth > 3.0f) 
            {
                antialiasWidth = 3.0f;
            }
        }
        
        int markerY1 = toPixel(bounds, firstIndex);
        int markerY2 = toPixel(bounds, firstIndex + 1);
        // One pixel is left free below each marker so that adjacent rows stay apart.
        int markerHeight = markerY2 - markerY1 - 1;
        
        Rectangle clip = g.getClipBounds();
        // One extra index on each side catches markers that straddle the clip edges. end is capped
        // at the last item, and start is never below data.getSelectedIndex().
        int start = Math.max(data.getSelectedIndex(), scale.indexAt(clip.x) - 1);
        int end = Math.min(data.getCount() - 1, scale.indexAt(clip.x + clip.width) + 1);
        
        for (int index = start; index <= end; index++)
        {
            if (isMarked(index))
            {
                float markerX = scale.indexToX((float) index);
                g.fill(new Rectangle2D.Float(markerX + antialiasWidth / 2f - markerSpacing / 2f, markerY1, markerWidth - antialiasWidth, markerHeight));
            }
        }
        // The hint is reset on the shared Graphics even when it was never switched on.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
        
    } // of MarkerRenderer.i.paintGrid
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * No dibuja nada
    * @param g
    * @param bounds
    * @tag MarkerRenderer.i.paintOverlay
    **/
    public final void paintOverlay(Graphics2D g, Dimension bounds)
    {
    // no overlay
        
    } // of MarkerRenderer.i.paintOverlay
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Asigna la escala horizontal
    * @param scale
    * @tag MarkerRenderer.i.setClickHandler
    **/
    public final void setClickHandler(wmt.common.gui.utilities.ChartViewport scale)
    {
        this.scale = scale;
    } // of MarkerRenderer.i.setClickHandler

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Ignorado
    * @param min
    * @tag MarkerRenderer.i.setMinValue
    **/
    public final void setMinValue(double min)
    {
    // ignored
        
    } // of MarkerRenderer.i.setMinValue
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Ignorado
    * @param max
    * @tag MarkerRenderer.i.setMaxValue
    **/
    public final void setMaxValue(double max)
    {
    // ignored
        
    } // of MarkerRenderer.i.setMaxValue

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el valor mínimo de la gráfica, siempre 0
    * @return getMinValue
    * @tag MarkerRenderer.i.getMinValue
    **/
    public final double getMinValue()
    {
        return(0);
    } // of MarkerRenderer.i.getMinValue
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el valor máximo de la gráfica, siempre 0
    * @return getMaxValue
    * @tag MarkerRenderer.i.getMaxValue
    **/
    public final double getMaxValue()
    {
        return(0);
    } // of MarkerRenderer.i.getMaxValue

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Calcula la posición y el texto del tooltip del índice seleccionado
    * @param size
    * @return computeLayout
    **/
    public final ItemBounds computeLayout(Dimension size)
    {
        // There is no tooltip without data, or for a selection outside 0..count-1. That range
        // excludes the -1 default.
        boolean indexed = (data != null) &&
                          (selected >= 0) && (selected < data.getCount());
        if (!indexed) 
        {
            return(null);
        } 

        int start = toPixel(size, firstIndex);
        int end = toPixel(size, firstIndex + 1);
        // This is the vertical middle of this renderer's row.
        int yPos = (start + end) / 2;
        
        String text = isMarked(selected) ? Localizer.getString("COMMON_YES") : Localizer.getString("COMMON_NO");

        // Adding 0.5 places the tooltip at the center of the index cell.
        return(new ItemBounds(scale.indexToScreenX(selected + 0.5f), yPos, model.getComponent(), text));
    } // of MarkerRenderer.i.computeLayout
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Determina si el índice tiene un valor positivo
    * @param point
    * @return isMarked
    **/
    private boolean isMarked(int point)
    {
        // Only values above zero count as marked; zero and negative values do not.
        boolean marked = model.getPrimary().evaluate(data, point) > 0;
        return marked ? true : false;
    } // of MarkerRenderer.i.isMarked
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Asigna el índice seleccionado
    * @param count
    * @tag MarkerRenderer.i.setDivisions
    **/
    public final void setDivisions(int count)
    {
        // The value is stored as the selected index used by computeLayout. Any negative value
        // hides the tooltip.
        selected = count;
    } // of MarkerRenderer.i.setDivisions
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el tamaño mínimo que puede manejar el objeto
    * @return getMinimumSize
    **/
    public final Dimension getMinimumSize()
    {
        // 3 px per unit of spacing, against 5 px for the maximum. A spacing of 4 gives a range of
        // 12 to 20 px.
        return(new Dimension(0, spacing * 3));
    } // of MarkerRenderer.i.getMinimumSize
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el tamaño máximo del objeto
    * @return getMaximumSize
    * @tag MarkerRenderer.i.getMaximumSize
    **/
    public final Dimension getMaximumSize()
    {

        return(new Dimension(0, spacing * 5));
    } // of MarkerRenderer.i.getMaximumSize

	// -------------------------------------------------------------------------------------------------------------------------
	/**
	 * Sets the row of this renderer and the number of rows
	 * 
	 * @param firstIndex
	 *            the row of this renderer
	 * @param spacing
	 *            the number of rows
	 */
	public final void setRange(int firstIndex, int spacing)
	{
		this.firstIndex = firstIndex;
		// spacing is a divisor in toPixel, so it must not be 0.
		this.spacing = spacing;
	} // of MarkerRenderer.i.setRange

} // of MarkerRenderer
