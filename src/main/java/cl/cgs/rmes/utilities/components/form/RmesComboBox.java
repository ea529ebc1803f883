package cl.cgs.rmes.utilities.components.form;

import cl.cgs.rmes.properties.commons.RmesValueInterface;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo de las opciones de una propiedad: muestra cada opcion con el convertidor de la propiedad y
 * guarda en ella la opcion elegida.
 */
public class RmesComboBox extends JComboBox<Object> {

    private static final long serialVersionUID = 1L;

    private final RmesValueInterface property;

    public RmesComboBox(RmesValueInterface property, Object[] values) {
        super(values);
        this.property = property;
        // Runs before the action listener is added, so the initial selection is not written back
        // to the property. The current value must equal one of the options to be shown.
        setSelectedItem(property.getValue());
        setRenderer(new DefaultListCellRenderer() {
            private static final long serialVersionUID = 1L;

            @SuppressWarnings("unchecked")
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                Object shown = value;
                // Only the displayed text is formatted; the item stored in the property stays the
                // raw option. Null items are shown unformatted.
                if (value != null && RmesComboBox.this.property.getConverterUi() != null) {
                    shown = RmesComboBox.this.property.getConverterUi().format(value);
                }
                return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
            }
        });
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Object selected = getSelectedItem();
                // A null selection is never written, so the property keeps its previous value.
                if (selected != null) {
                    RmesComboBox.this.property.setValue(selected);
                }
            }
        });
    }

    /**
     * Muestra el valor dado (sin volver a guardarlo si ya es el de la propiedad).
     */
    public void setValue(Object value) {
        // A non-editable JComboBox keeps its current selection when the value is not among its
        // options.
        setSelectedItem(value);
    }
}
