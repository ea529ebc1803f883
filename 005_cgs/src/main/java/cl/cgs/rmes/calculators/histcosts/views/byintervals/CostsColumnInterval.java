/*
 * Supplies one table column per time interval, where each subsystem row shows that interval's cost
 * figure for the KPI currently selected in the report context. getValue looks up the CostsData
 * stored under the (subsystem, interval) key and asks it for that KPI. loadRenderer styles a
 * single shared right-aligned label and attaches an HTML tooltip. Sorting compares the cell values
 * as doubles. The context is queried on every call, so cells follow a change of KPI or
 * recalculated data without rebuilding the column.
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
     * One renderer instance serves every cell of the column and keeps its settings between calls,
     * so loadRenderer sets fontStyle on every path to stop a bold cell leaking into the next one.
     */
    private final RmesCellRendererLabel label = new RmesCellRendererLabel(new DoubleRmesConverter());
    private final IInterval interval;
    private CostsContext context;

    public CostsColumnInterval(IInterval interval, CostsContext context) {
        super(interval.getName());
        this.interval = interval;
        this.context = context;
        label.set("align","right");
    }

    public IInterval getInterval() {
        return this.interval;
    }

    @Override
    public Object getValue(Subsystem ss, int rowIndex, int colIndex) {
        // Returns null when no data exists for this subsystem and interval, which leaves the cell
        // empty.
        CostsData cdata = context.getCalculateContext().getData().get(new CostsKey(ss, interval));
        CostsKpi kpi = context.getReportContext().getSelectedMainKpi();
        if(cdata == null){
            System.out.println("cdata: " + cdata);
            return null;
        }
        // createToolTip casts this value to Double, so the result is expected to be a Double or
        // null.
        return cdata.getValue(kpi);
    }

    @Override
    public RmesCellRenderer loadRenderer(Subsystem ss, JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {
        CostsKpi kpi = context.getReportContext().getSelectedMainKpi();
        // Bold is used only when the KPI is MAINT_COST, the row is not an equipment, data exists
        // and its own maintenance total cost is above zero; a subsystem whose own total is 0
        // renders plain.
        if (kpi == CostsKpi.MAINT_COST) {
            CostsData cdata = context.getCalculateContext().getData().get(new CostsKey(ss, interval));
            if (ss.isEquipment() == false && cdata != null) {
                if (cdata.getMaintenceCostDataOwn().getTotalCost() > 0) {
                    label.set("fontStyle", Font.BOLD);
                } else {
                    label.set("fontStyle", Font.PLAIN);
                }
            } else {
                 label.set("fontStyle", Font.PLAIN);
            }
        }else{
            label.set("fontStyle", Font.PLAIN);
        }
        String tooltip = createToolTip(ss, value);
        // The tooltip is rebuilt per cell on the shared label, and set returns the renderer that
        // is handed back to the table.
        return label.set("tooltip", tooltip);
    }

    /**
     * Fills five bold name/value pairs: the subsystem name, the interval start and end dates, the
     * value with 0 decimals, and the operability as a percentage with 2 decimals; a null value or
     * missing data gives an empty string.
     */
    private String createToolTip(Subsystem ss, Object value) {
        String html = "<html>"
                + "<b>%s</b>: %s<br>" //nombre 
                + "<b>%s</b>: %s<br>" //inicio
                + "<b>%s</b>: %s<br>" //fin
                + "<b>%s</b>: %s<br>" //valor
                + "<b>%s</b>: %s" //oper
                + "</html>";
        CostsData data = context.getCalculateContext().getCostsData(ss, interval);
        Object args[] = new Object[]{
            Keys.get("Subsistema"), ss.getName(),
            Keys.get("Inicio"), DateFormatRmes.getInstance().format(interval.getFromAsDate()),
            Keys.get("Fin"), DateFormatRmes.getInstance().format(interval.getToAsDate()),
            Keys.get("Valor"), value == null ? "" : RmesNumberFormat.format(0, ((Double) value).doubleValue()),
            Keys.get("Operatividad"), data == null ? "" : RmesNumberFormat.porcentualFormat(2, data.getFailCostData().getOper())
        };
        return String.format(html, args);
    }

    @Override
    public Comparator getComparator() {
        return DoubleComparator.getInstance();
    }
}
