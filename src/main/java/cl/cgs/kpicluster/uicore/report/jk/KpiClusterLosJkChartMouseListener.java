package cl.cgs.kpicluster.uicore.report.jk;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

import java.awt.Cursor;
import java.util.List;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.XYItemEntity;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Listener para el clic sobre el diagrama de dispersion de los
 * LOS.
 *
 */
public class KpiClusterLosJkChartMouseListener implements ChartMouseListener {

    /**
     * Passed unchanged to every dialog opened on click.
     */
    private final KpiClusterContext context;
    /**
     * El panel.
     */
    private KpiClusterLosJkPlotPanel panel;
    /**
     * La categoria.
     */
    private MeanTimesCategory category;
    /**
     * El dataset de los puntos.
     */
    private XYSeriesCollection pointsDataset;
    /**
     * Los puntos.
     */
    private List<KpiClusterLosJkPlotPanelBean> beans;
    /**
     * El intervalo de tiempo.
     */
    private IInterval interval;

    /**
     * Constructor por defecto.
     * @param context el contexto
     */
    public KpiClusterLosJkChartMouseListener(KpiClusterContext context) {
        this.context = context;
    }

    /**
     * Metodo llamado cuando se presiona el mouse sobre el grafico.
     *
     * @param cme evento
     */
    @Override
    public void chartMouseClicked(ChartMouseEvent cme) {
        XYItemEntity item = accept(cme.getEntity());
        if (item != null) {
            // Only plotted clusters (n > 0) have a series, in bean order, so the series index
            // counts the plotted beans.
            int series = item.getSeriesIndex();
            KpiClusterLosJkPlotPanelBean bean = null;
            for (KpiClusterLosJkPlotPanelBean b : beans) {
                if (b.getCountPerUnit() > 0 && series-- == 0) {
                    bean = b;
                    break;
                }
            }
            KpiClusterLosNode losNode = bean.getLosNode();
            // The dialog is created with no parent window and is application modal, so this call
            // blocks until the user closes it.
            KpiClusterLosJkElementsPlotDialog dialog =
                    new KpiClusterLosJkElementsPlotDialog(null, context, losNode, category,
                    interval);
            dialog.showMe();
        }
    }

    /**
     * Metodo llamado cuando se mueve el cursor sobre el grafico.
     *
     * @param cme evento
     */
    @Override
    public void chartMouseMoved(ChartMouseEvent cme) {
        // Only points of pointsDataset get the hand cursor; every other entity, or none, restores
        // the default cursor. panel must be set before the first mouse move.
        if (accept(cme.getEntity()) != null) {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else {
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Metodo utilizado para aceptar solamente clics sobre puntos.
     *
     * @param e entidad
     * @return la entidad sobre la que se le hizo clic como un punto, o
     * <code>null</code> si no es un punto.
     */
    private XYItemEntity accept(ChartEntity e) {
        // Entities from other datasets of the same chart, such as lines or reference series, are
        // rejected here so that clicks on them do nothing.
        if (e != null && e instanceof XYItemEntity) {
            XYItemEntity item = (XYItemEntity) e;
            // Calls equals on the item's dataset, not on pointsDataset, so pointsDataset may still
            // be null here; the check then simply never matches.
            if (item.getDataset().equals(pointsDataset)) {
                return item;
            }
        }
        return null;
    }

    public MeanTimesCategory getCategory() {
        return category;
    }

    public void setCategory(MeanTimesCategory category) {
        this.category = category;
    }

    public KpiClusterLosJkPlotPanel getPanel() {
        return panel;
    }

    public void setPanel(KpiClusterLosJkPlotPanel panel) {
        this.panel = panel;
    }

    public XYSeriesCollection getPointsDataset() {
        return pointsDataset;
    }

    public void setPointsDataset(XYSeriesCollection pointsDataset) {
        this.pointsDataset = pointsDataset;
    }

    public List<KpiClusterLosJkPlotPanelBean> getBeans() {
        return beans;
    }

    public void setBeans(List<KpiClusterLosJkPlotPanelBean> beans) {
        this.beans = beans;
    }

    public void setInterval(IInterval interval) {
        this.interval = interval;
    }
}
