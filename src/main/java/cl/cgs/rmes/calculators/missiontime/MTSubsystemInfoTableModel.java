/*
 * Supplies a read-only table of property names and values for one MTRow, and also renders its own
 * cells. Column 0 holds the fixed labels from propertiesNames. Column 1 is computed on demand by
 * getValue from the row's subsystem and output. The renderer picks alignment and formatting by row
 * index, so getValue, the labels and the renderer's switch must keep the same seven-row order.
 */
package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.TableRendererFactory;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class MTSubsystemInfoTableModel extends AbstractTableModel
        implements TableCellRenderer {

    private final String[] columnNames = {Keys.Propiedad, Keys.Valor};

    /**
     * Their order fixes the row indices used in getValue and in the renderer switch, and their
     * count sets getRowCount.
     */
    private final String[] propertiesNames
            = {Keys.Nombre, Keys.Nickname, Keys.get("Puesta_en_Marcha_Detectada"),
                Keys.get("Distribucion"), Keys.get("Ciclo_de_Vida"),
                Keys.get("Tiempo_Maximo"), "MTBF [Hrs]"};

    /**
     * Null until setRow is called; while it is null, every value cell reads as null and renders
     * empty.
     */
    private MTRow mtrow;
    public void setRow(MTRow row) {
        this.mtrow = row;
    }

    /**
     * Rows 0 and 1 come from the subsystem and need only a row; rows 2 to 6 also need an output,
     * otherwise they give null. Row 2 falls back to a localized not-found text when no date
     * exists, and rows 3 and 6 give null when the output has no distribution.
     */
    private Object getValue(int row) {
        if (this.mtrow != null) {
            if (row == 0) {
                return this.mtrow.getSubsystem().getName();
            }
            if (row == 1) {
                return this.mtrow.getSubsystem().getNickname();
            }

            MTOutput output = this.mtrow.getOutput();
            if (output != null) {
                ARmesDistribution dist = output.getDistribution();
                if (row == 2) {
                    Date mpDate = output.getMpDate();
                    return mpDate != null ? MTUtils.formatDate(mpDate) : Keys.get("No_encontrada");
                }
                if (row == 3) {
                    return dist != null ? Utilities.createDistributionFullDescription(dist) : null;
                }
                if (row == 4) {
                    return output.getLifeCycle();
                }
                if (row == 5) {
                    return output.getDistributionUpperTime();
                }
                if (row == 6) {
                    return dist != null ? dist.getExpectation() : null;
                }
            }
        }
        return null;
    }

    @Override
    public int getRowCount() {
        // The count stays at seven even when no row is set, so the property labels remain visible
        // with empty values.
        return propertiesNames.length;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            return propertiesNames[rowIndex];
        } else {
            return getValue(rowIndex);
        }
    }

    @Override
    public String getColumnName(int colIndex) {
        return columnNames[colIndex];
    }

    @Override
    public Class<?> getColumnClass(int colIndex) {
        return Object.class;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int colIndex) {
        return false;
    }

    private final TableRendererFactory factory = new TableRendererFactory();

    @Override
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Null values, such as those from a missing output or distribution, become an empty
        // left-aligned label before any cast runs, so the casts below only see real values.
        if (value == null) {
            return factory.getLabel(SwingConstants.LEFT)
                    .getComponent("", isSelected);
        }
        if (column == 0) {
            return factory.getLabel(SwingConstants.LEFT)
                    .getComponent((String) value, isSelected);
        }
        if (this.mtrow != null) {
            // Rows 0 to 4 are cast to String and shown left-aligned; rows 5 and 6 must hold Double
            // values, which are formatted with RmesNumberFormat and right-aligned. Any other row
            // index throws, so a new property name also needs a new case here.
            switch (row) {
                case 0:
                    return factory.getLabel(SwingConstants.LEFT)
                            .getComponent((String) value, isSelected);
                case 1:
                    return factory.getLabel(SwingConstants.LEFT)
                            .getComponent((String) value, isSelected);
                case 2:
                    return factory.getLabel(SwingConstants.LEFT)
                            .getComponent((String) value, isSelected);
                case 3:
                    return factory.getLabel(SwingConstants.LEFT)
                            .getComponent((String) value, isSelected);
                case 4:
                    return factory.getLabel(SwingConstants.LEFT)
                            .getComponent((String) value, isSelected);
                case 5:
                    return factory.getLabel(SwingConstants.RIGHT)
                            .getComponent(RmesNumberFormat.format((Double) value), isSelected);
                case 6:
                    return factory.getLabel(SwingConstants.RIGHT)
                            .getComponent(RmesNumberFormat.format((Double) value), isSelected);
                default:
                    break;
            }
            throw new RuntimeException("Fila no soportada: "
                    + row);
        }
        return null;
    }
}
