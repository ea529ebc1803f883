package cl.cgs.rmes.utilities.components.form;

import cl.cgs.rmes.properties.commons.RmesValueInterface;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 *
 *         RmesTextField permite establecer un componente JTextField al que se le
 * asocia una propiedad, y se le puede definir un conjunto de reglas
 * para la validación del valor. Si el texto del componente de algún modo NO
 * es valido, el borde se cambia a color rojo y el texto vuelve a su valor
 * anterior
 *
 */
public class RmesTextField extends JTextField {

    private RmesValueInterface property;
    private List<Rule> rules;
    private String oldText;
    private Border defaultBorder;
    private boolean ok = true;

    /**
     *
     * @param prop con propiedad del JTextField
     * @param cols cantidad de columnas
     * @param align configuracion de HorizontalAlignment.
     */
    public RmesTextField (RmesValueInterface prop, int cols, int align) {
        super (cols);
        property = prop;
        rules = new LinkedList<Rule>();
        defaultBorder = getBorder();
        setHorizontalAlignment(align);

        // oldText is the text restored after a rejected edit. It is set again below by setValue
        // once the property value has been formatted.
        oldText = getText();

        /*
         * Establecemos InputVerifier para este JTextField y
         * así validar el valor en que se transforma el texto de acuerdo a una
         * regla establecida de antemano.
         * Si no corresponde, el color del borde se cambia al color rojo y el texto
         * vuelve a su valor original
         */
        setInputVerifier(new InputVerifier() {

            @Override
            public boolean verify(JComponent input) {

                try {
                    /*
                     * Intentamos obtener el valor escrito en el JTextField
                     * como el tipo correcto. Por ejemplo para una Property INT
                     * si el texto no es un número devuelve un ParseException
                     * y cae en el catch, cambiando el borde a color rojo y
                     * luego setea lo valores al oldText
                     */
                    Object value = property.getConverterUi().parse(getText());

                    /*
                     * Si funciona sin problemas, entonces el valor
                     * ingresado es del tipo correcto y ahora verificamos
                     * las reglas indicadas las cuales deben ser
                     * comprobadas para poder
                     * cambiar el valor
                     */

                    boolean accept = true;
                    // Rules are checked in the order they were added, and checking stops at the
                    // first one that rejects the value. With no rules, any value that parses is
                    // accepted.
                    for (Rule rule : rules) {
                        if (rule.accept(value) == false) {
                            accept = false;
                            break;
                        }
                    }
                    /*
                     * Si se aceptaron las reglas, entonces el nuevo
                     * valor debe sobrescribir al antiguo
                     */
                    if (accept == true) {
                        // The property is updated only after the text has parsed and every rule
                        // has accepted it. oldText then becomes the new fallback for the next
                        // rejected edit.
                        property.setValue(value);
                        oldText = getText();
                        return true;
                    }
                    /*
                     * De lo contrario NO se puede cambiar, notificando
                     * con el cambio del borde a rojo y luego se sobreescriben
                     */
                    LineBorder border = new LineBorder(Color.RED);
                    setBorder(border);
                    // The red border and the reset are split. The red border is set now, and the
                    // restore of border and text runs later on the event thread after a 150 ms
                    // pause, so the red flash can be seen before oldText comes back.
                    EventQueue.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Thread.sleep(150);
                                setBorder(defaultBorder);
                                setText(oldText);
                            } catch (Exception exc) {}
                        }
                    });

                    // Returning true lets focus leave even when the value is rejected. The queued
                    // task restores oldText afterwards, so the field never holds on to rejected
                    // input.
                    return true;

                } catch (ParseException exc) {
                    /*
                     * De lo contrario NO se puede cambiar y se notifica
                     * con el cambio del borde a rojo y luego se sobreescriben
                     */
                    LineBorder border = new LineBorder(Color.RED);
                    setBorder(border);
                    EventQueue.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Thread.sleep(150);
                                setBorder(defaultBorder);
                                setText(oldText);
                            } catch (Exception exc) {}
                        }
                    });

                }
                return true;
            }

        });

        // The field starts from the property's current value, formatted by the same converter that
        // parses user input, so the two directions stay consistent.
        setValue(property.getValue());

        addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                // Selecting all text on focus lets typing replace the whole value.
                selectAll();
            }
        });

    }

    public void setValue(Object value) {
        setText(property.getConverterUi().format(value));
        // Values set from code also become the fallback text, so a later rejected edit returns to
        // them.
        oldText = getText();
    }

    /*
     * Método que permite pre establecer una regla para la validación
     * del texto del JTextField
     */
    public void addRule(Rule rule) {
        // Rules added after construction apply from the next verification onward.
        rules.add(rule);
    }

    /*
     * Consulta que devuelve si el estado actual del JTextField es válido o no
     */
    public boolean isOk () {
        return ok;
    }

}
