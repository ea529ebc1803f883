/*
 * Cell manager whose editor is a combo box of fixed values. The cell renderer, the combo's list
 * entries and the exporters all use one formatter, so a value reads the same in the table, in the
 * drop-down and in Excel or XML.
 */
package cl.cgs.rmes.ide.cell.manager;

import cl.cgs.rmes.ide.cell.excel.DataExcelCellExporter;
import cl.cgs.rmes.ide.cell.formatter.ADataCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;
import cl.cgs.rmes.ide.cell.xml.DataXmlCellExporter;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Maneja celdas cuyo valor se elige de una lista fija; the list shows each value with the
 * formatter, as the cell does.
 */
public class ComboCellManager extends ADataCellManager {

    public ComboCellManager(final ADataCellFormatter formatter, Object[] values) {
        this.formatter = formatter;
        this.renderer = new DataCellRenderer(formatter);
        // The array becomes the combo's item list, and the editor returns the selected object
        // itself rather than parsed text.
        JComboBox<Object> combo = new JComboBox<Object>(values);
        combo.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                // Only the displayed text changes: the formatted string is rendered while the list
                // keeps the original objects.
                return super.getListCellRendererComponent(list, formatter.format(value), index, isSelected,
                        cellHasFocus);
            }
        });
        // This editor is not a DataCellEditor, so reload keeps the combo and rebuilds only the
        // renderer and the exporters.
        this.editor = new DefaultCellEditor(combo);
        this.excelExporter = new DataExcelCellExporter(formatter);
        this.xmlExporter = new DataXmlCellExporter(formatter);
    }
}
