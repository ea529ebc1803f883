/*
 * Builds the columns of the fail cost report in this order: the subsystem name, the fail cost and
 * the incidence. Each indicator column looks up CostsData for the row's subsystem and the fail
 * cost interval currently selected in the report context. The interval is read on every call, so
 * changing the selection changes the values on the next repaint. The label renderers belong to the
 * creator instance and are shared by the inner columns. FAILCOST cells use the plain number label,
 * and every other indicator uses labelPer.
 */
package cl.cgs.rmes.calculators.histcosts.views.failcost;

import cl.cgs.rmes.calculators.histcosts.CostsCalculateContext;
import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsData;
import cl.cgs.rmes.calculators.histcosts.CostsKey;
import cl.cgs.rmes.calculators.histcosts.FailCostIndicator;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnBasic;
import cl.cgs.rmes.utilities.components.rmestable.column.common.SubsystemColumn;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRendererLabel;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTable;

public class CostsReportFailCostColumnCreator {

  /**
   * This label is built with the converter flag set and renders every indicator other than
   * FAILCOST.
   */
  private RmesCellRendererLabel labelPer = new RmesCellRendererLabel(new DoubleRmesConverter(true));
  private RmesCellRendererLabel label = new RmesCellRendererLabel(new DoubleRmesConverter(false));
  private RmesCellRendererLabel labelStr = new RmesCellRendererLabel();
  private final CostsContext context;

  public CostsReportFailCostColumnCreator(CostsContext context) {
    this.context = context;
    labelPer.set("align", "right");
    label.set("align", "right");
    labelStr.set("align", "center");
  }

  /**
   * This order fixes the table layout, with the subsystem column first and then FAILCOST before
   * INCIDENCE.
   */
  public List<RmesTableColumn<Subsystem>> createColumns() {
    List<RmesTableColumn<Subsystem>> columns = new ArrayList<>();
    columns.add(new SubsystemColumn());
    columns.add(new FailCostColumn(FailCostIndicator.FAILCOST, context));
    columns.add(new FailCostColumn(FailCostIndicator.INCIDENCE, context));    
    return columns;
  }

  /**
   * As a non-static inner class, each column needs an enclosing creator and reuses that creator's
   * label renderers.
   */
  public class FailCostColumn extends RmesTableColumnBasic<Subsystem> {

    /**
     * This field shadows the outer context; createColumns passes the same object, so both refer to
     * one context.
     */
    private final CostsContext context;
    private final FailCostIndicator kpi;

    public FailCostColumn(FailCostIndicator kpi, CostsContext context) {
      super(kpi.getName());
      this.kpi = kpi;
      this.context = context;
    }

    @Override
    public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
      CostsCalculateContext ccontext = this.context.getCalculateContext();
      // The interval is read on each call rather than cached, so the column follows the current
      // selection.
      IInterval interval = this.context.getReportContext().getSelectedFailCostInterval();
      CostsData cdata = ccontext.getData().get(new CostsKey(ss, interval));
      // No null check is made, so data must exist for every displayed subsystem paired with the
      // selected interval.
      return cdata.getValue(kpi);
    }

    @Override
    public Comparator getComparator() {
      return DoubleComparator.getInstance();
    }

    @Override
    public String getToolTip() {
      return kpi.getDescription();
    }

    @Override
    public RmesCellRenderer loadRenderer(Subsystem row, JTable table,
            Object value, boolean isSelected, boolean hasFocus, int rowIndex,
            int columnIndex) {

      String tooltip = createCellToolTip(row, value);
      // FAILCOST uses the plain number label; INCIDENCE and any other indicator use labelPer.
      if (kpi == FailCostIndicator.FAILCOST) {
        return label.set("tooltip", tooltip);
      } else {
        return labelPer.set("tooltip", tooltip);
      }
    }

    private String createCellToolTip(Subsystem ss, Object value) {
      String html =
              "<html><b>%s</b>: %s<br>"
              + "<b>%s</b>: %s<br>"
              + "<b>%s</b>: %s</html>";
      // The %s placeholder renders the value with toString, not with the cell's converter, and a
      // null value appears as the text null.
      String strToolTipDescription = String.format(html,
              Keys.get("Subsistema"),
              ss.getName(),
              Keys.get("Indicador"),
              kpi.getName(),
              Keys.get("Valor"),
              value);

      return strToolTipDescription;
    }
  }
}
