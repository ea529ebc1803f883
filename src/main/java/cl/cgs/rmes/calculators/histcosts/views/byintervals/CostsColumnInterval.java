/*
 * Defines one table column per interval in the historic costs report, with subsystems as rows.
 * Each cell shows the report's currently selected main KPI for the subsystem-interval pair, taken
 * from the calculated data map. The KPI is read on every call, so switching the KPI changes the
 * values on the next repaint. A single label renderer per column is reconfigured for every cell
 * with a font style and a tooltip that lists the subsystem, the interval bounds, the value and the
 * operativity.
 */
package cl.cgs.rmes.calculators.histcosts.views.byintervals;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsData;
import cl.cgs.rmes.calculators.histcosts.CostsKey;
import cl.cgs.rmes.calculators.histcosts.CostsKpi;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnBasic;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRendererLabel;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Font;
import java.util.Comparator;

import javax.swing.JTable;

public class CostsColumnInterval extends RmesTableColumnBasic<Subsystem> {

  /**
   * This label is shared by every cell in the column, so each call to loadRenderer must set
   * fontStyle again, or the previous cell's style would carry over.
   */
  private final RmesCellRendererLabel label = new RmesCellRendererLabel(
          new DoubleRmesConverter());
  private final IInterval interval;
  private CostsContext context;

  public CostsColumnInterval(IInterval interval, CostsContext context) {
    // The column header is the interval's name.
    super(interval.getName());
    this.interval = interval;
    this.context = context;
    label.set("align", "right");

  }

  public IInterval getInterval() {
    return interval;
  }

  @Override
  public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
    // The lookup depends on CostsKey equality for the same subsystem and interval.
    CostsData cdata = context.getCalculateContext().getData().get(
            new CostsKey(ss, interval));

    CostsKpi kpi = this.context.getReportContext().getSelectedMainKpi();

    // A missing entry yields a null cell, which the tooltip shows as an empty value.
    if (cdata == null) {
      System.out.println("cdata: " + cdata);
      return null;
    }
    // When no data exists for the key, the check above returns null before this line is reached.
    return cdata.getValue(kpi);
  }

  @Override
  public RmesCellRenderer loadRenderer(Subsystem ss, JTable table,
          Object value, boolean isSelected, boolean hasFocus, int rowIndex,
          int columnIndex) {
    CostsKpi kpi = this.context.getReportContext().getSelectedMainKpi();
    // Bold is only possible under MAINT_COST.
    if (kpi == CostsKpi.MAINT_COST) {
      CostsData cdata = context.getCalculateContext().getData().get(
              new CostsKey(ss, interval));

      // Negrita para subsistemas (no equipos) con costo de mantencion propio
      if (!ss.isEquipment() && cdata != null && cdata.getMaintenceCostDataOwn().getTotalCost() > 0.0) {
        label.set("fontStyle", Font.BOLD);
      } else {
        label.set("fontStyle", Font.PLAIN);
      }
    } else {
      // Every other KPI resets the shared label to plain.
      label.set("fontStyle", Font.PLAIN);
    }

    String tooltip = createToolTip(ss, value);
    // The tooltip is rebuilt for every rendered cell.
    return label.set("tooltip", tooltip);
  }

  private String createToolTip(Subsystem ss, Object value) {

    String html =
            "<html><b>%s</b>: %s<br>"
            + "<b>%s</b>: %s<br>"
            + "<b>%s</b>: %s<br>"
            + "<b>%s</b>: %s<br>"        
            + "<b>%s</b>: %s</html>";

    // Operativity comes from the fail cost data of the same subsystem and interval and is
    // formatted as a percentage, whatever KPI is selected.
    CostsData data = context.getCalculateContext().getCostsData(ss, interval);

    // The value is cast to Double and formatted as an integer, and a null value becomes an empty
    // string.
    String strToolTipDescription = String.format(html,
            Keys.get("Subsistema"),
            ss.getName(),
            Keys.get("Inicio"),
            DateFormatRmes.getInstance().format(interval.getFromAsDate()),
            Keys.get("Fin"),
            DateFormatRmes.getInstance().format(interval.getToAsDate()),
            Keys.get("Valor"),
            value == null ? "" : RmesNumberFormat.formatInteger((Double) value),
            Keys.get("Operatividad"),
            RmesNumberFormat.formatPer(data.getFailCostData().getOper()) );

    return strToolTipDescription;

  }

  @Override
  public Comparator getComparator() {
    // Cell values are Doubles or null, so sorting uses the shared Double comparator.
    return DoubleComparator.getInstance();
  }
}
