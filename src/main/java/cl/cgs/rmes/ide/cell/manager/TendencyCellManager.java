/*
 * Shows tendency values as images in a table and exports them to Excel. Both the renderer and the
 * Excel exporter use a single TendencyImageFormatter. The exporter reaches it as the image part of
 * an anonymous complex formatter. That formatter keeps the value last passed to init, and
 * createImage and getStrValue read it. getTableCellEditor returns null, so this manager supplies
 * no editor.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.excel.ComplexExcelCellExporter;
import cl.cgs.rmes.ide.cell.excel.IExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.IComplexCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.IImageCellFormatter;
import cl.cgs.rmes.ide.cell.formatter.TendencyImageFormatter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Muestra la tendencia (-1, 0, 1) como una flecha hacia abajo, al centro o hacia arriba. Cells
 * are not editable; Excel gets the arrow image.
 */
public class TendencyCellManager implements IImageCellManager {

    private final TendencyImageFormatter formatter = new TendencyImageFormatter();
    private final TableCellRenderer renderer = new TendencyRenderer();
    /**
     * The complex formatter has only an image part; the left and right text parts return null.
     */
    private final IExcelCellExporter excelExporter = new ComplexExcelCellExporter(new IComplexCellFormatter() {
        @Override
        public IDataCellFormatter getLeftFormatter() {
            return null;
        }

        @Override
        public IImageCellFormatter getImageFormatter() {
            return formatter;
        }

        @Override
        public IDataCellFormatter getRightFormatter() {
            return null;
        }
    });

    @Override
    public IImageCellFormatter getFormatter() {
        return formatter;
    }

    @Override
    public TableCellRenderer getTableCellRenderer() {
        return renderer;
    }

    @Override
    public TableCellEditor getTableCellEditor() {
        return null;
    }

    @Override
    public IExcelCellExporter getExcelCellExporter() {
        return excelExporter;
    }

    private class TendencyRenderer implements TableCellRenderer {

        private final JLabel label = new JLabel();

        TendencyRenderer() {
            label.setOpaque(true);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // The label is reused for every cell, so text and icon from the previous cell are
            // cleared first; a null value leaves the cell empty.
            label.setText(null);
            label.setIcon(null);
            if (value != null) {
                // init has to come before createImage and getStrValue, which read the value it
                // stores in the shared formatter.
                formatter.init(value);
                Image image = formatter.createImage();
                if (image != null) {
                    label.setIcon(new ImageIcon(image));
                } else {
                    // When no image is produced for the value, its string form is shown instead.
                    label.setText(formatter.getStrValue());
                }
            }
            // This also runs for null values, with no init call before it.
            label.setHorizontalAlignment(formatter.getHorizontalAlignment());
            // The table background is the base colour that TableUtilities adjusts for selection
            // and focus; it is set on every call because the label is shared.
            label.setBackground(TableUtilities.getColor(table, row, column, isSelected, hasFocus, table.getBackground()));
            return label;
        }
    }
}
