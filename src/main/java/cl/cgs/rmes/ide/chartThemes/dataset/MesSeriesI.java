package cl.cgs.rmes.ide.chartThemes.dataset;

import java.awt.Color;
import java.util.List;

import org.jfree.chart.annotations.XYTextAnnotation;

/**
 * A named series of a chart with its display state: legend, visibility, item labels, colour and
 * the fixed label it may always show.
 */
public interface MesSeriesI extends Comparable<MesSeriesI> {

    int getItemCount();

    MesPointI getPoint(int i);

    List<MesPointI> getPointsList();

    String getName();

    boolean isShowLegend();

    void setVisible(boolean value);

    boolean isVisible();

    void setLabelVisible(boolean value);

    boolean isLabelVisible();

    /**
     * AbstractMesDataset.addSeries sets this to the series' position in its dataset.
     */
    void setIndex(int index);

    int getIndex();

    XYTextAnnotation getAnnotation();

    String getAlwaysShowingLabel();

    /**
     * The renderer reads this colour when the dataset is configured.
     */
    Color getColor();

    void setColor(Color color);

    boolean showAnnotation();

    String getId();

    void setId(String id);
}
