/*
 * Deprecated table model for a Pareto summary, with three rows and a blank label column followed
 * by one column per interval, headed by its written month. Only the label column holds data: the
 * title, goals and difference labels. Every other cell returns the placeholder "no seteado".
 */
package cl.cgs.rse.ui;

import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.TitleGetter;

import javax.swing.table.AbstractTableModel;

@Deprecated
public class RseParetoTableModel extends AbstractTableModel {

    private final RSEContext context;

    public RseParetoTableModel(final RSEContext context) {
        this.context = context;
    }

    @Override
    public int getRowCount() {
        return 3;
    }

    @Override
    public int getColumnCount() {
        return context.getIntervals().size() + 1;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? " " :
                PdfExporterUtils.getWrittenMonth(context.getIntervals().get(column - 1));
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                switch (rowIndex) {
                    case 0:
                        return TitleGetter.getTitle("A");
                    case 1:
                        return Keys.Metas;
                    case 2:
                        return Keys.get("Diferencia");
                }
            // In column 0, a row index outside 0 to 2 falls through to here and also gets the
            // placeholder.
            default:
                break;
        }
        return "no seteado";
    }

}
