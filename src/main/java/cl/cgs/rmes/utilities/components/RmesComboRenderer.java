/*
 * Renders each combo or list entry by passing converter.format(value) to DefaultListCellRenderer
 * in place of the raw value, which keeps the default selection and focus colors.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Muestra cada opcion de un combo con el convertidor dado.
 */
public class RmesComboRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("rawtypes")
    private final IConverter converter;

    @SuppressWarnings("rawtypes")
    public RmesComboRenderer(IConverter converter) {
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // A null entry is shown as an empty string and never reaches the converter.
        Object shown = value != null ? converter.format(value) : "";
        return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
    }
}
