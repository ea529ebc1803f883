/*
 * Modal form for one detention tuple. For each field passed in, createEditor builds a text field,
 * combo box or check box filled from the tuple; fields without an editor are left out of the form.
 * On OK, accept writes every editor back into a duplicate in field order. Only if all values are
 * valid does it keep the copy as result and set ok. The first bad value shows a warning naming its
 * field and leaves the dialog open. Cancel or closing leaves ok false and getTuple null. Because
 * the dialog is application-modal, showMe blocks until it closes.
 */
package cl.cgs.rmes.ide.imported;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits one detention, field by field (only the fields the grid shows). The tuple given is not
 * changed: after an OK, getTuple is an edited copy.
 */
public class DataGridDialogEdit extends JDialog {

    private final Tuple original;
    /**
     * Insertion order follows the field list. The form rows and the checks in accept therefore run
     * in the grid's order, and the first invalid field in that order is the one reported.
     */
    private final Map<TupleField, JComponent> editors = new LinkedHashMap<TupleField, JComponent>();
    private Tuple result;
    private boolean ok = false;

    public DataGridDialogEdit(Window owner, List<TupleField> fields, Tuple tuple) {
        super(owner, Keys.get("Editar_detencion"), Dialog.ModalityType.APPLICATION_MODAL);
        this.original = tuple;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLayout(new BorderLayout());

        // Zero rows means any number of rows, two columns: each label followed by its editor.
        JPanel form = new JPanel(new GridLayout(0, 2, 6, 4));
        form.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        for (TupleField field : fields) {
            JComponent editor = createEditor(field, tuple);
            // A field with no editor is neither shown nor written back, so the copy keeps the
            // tuple's value for it.
            if (editor != null) {
                editors.put(field, editor);
                form.add(new JLabel(field.getName()));
                form.add(editor);
            }
        }
        add(form, BorderLayout.CENTER);

        JButton buttonOk = new JButton(Keys.Aceptar);
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                accept();
            }
        });
        JButton buttonCancel = new JButton(Keys.Cancelar);
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonOk);
        buttons.add(buttonCancel);
        add(buttons, BorderLayout.SOUTH);
        // Pressing Enter in the form triggers OK.
        getRootPane().setDefaultButton(buttonOk);
        pack();
    }

    /**
     * The nick of a detention is its equipment's, so it is shown but not edited.
     */
    private static JComponent createEditor(TupleField field, Tuple t) {
        switch (field) {
            case DATE:
                // Uses the same formatter that accept parses with, so an untouched date text is
                // read back by the same pattern.
                return new JTextField(DateFormatRmes.getInstance().format(t.getFromAsDate()));
            case DURATION:
                // Shown in hours, e.g. a 5400-second detention as "1.5"; accept converts it back
                // to seconds.
                return new JTextField(Double.toString(t.getDurInHours()));
            case TYPE: {
                JComboBox<TupleType> combo = new JComboBox<TupleType>(TupleType.values());
                combo.setSelectedItem(t.getTupleType());
                return combo;
            }
            case COST:
                return new JTextField(Double.toString(t.getCost()));
            case NICK: {
                JTextField text = new JTextField(t.getNickTuple());
                text.setEditable(false);
                return text;
            }
            case SYMPTOM:
                // A null id is shown as empty text, and after any OK it is written back as ""
                // rather than null.
                return new JTextField(nn(t.getSymptomId()));
            case FAILURE_MODE:
                return new JTextField(nn(t.getFailureModeId()));
            case CAUSE:
                return new JTextField(nn(t.getCauseId()));
            case ORDER:
                return new JTextField(nn(t.getOrder()));
            case IMPACT:
                return new JTextField(Double.toString(t.getImpact()));
            case DETENTION: {
                JCheckBox check = new JCheckBox();
                check.setSelected(t.getSystemDetention());
                return check;
            }
            case COMMENT:
                return new JTextField(nn(t.getComment()));
            default:
                // Fields not listed here get no editor and are skipped by the constructor.
                return null;
        }
    }

    private static String nn(String s) {
        return s != null ? s : "";
    }

    private static String text(JComponent c) {
        // Only called for fields whose editor is a JTextField; the text is trimmed before parsing
        // or storing.
        return ((JTextField) c).getText().trim();
    }

    /**
     * Reads every editor into a copy of the tuple; a bad number, date or impact outside [0, 1]
     * keeps the dialog open.
     */
    private void accept() {
        // Edits go to a duplicate, so a failure partway leaves the original tuple untouched.
        Tuple t = original.duplicate();
        // Records the field being read so the warning can name it. It is always set before
        // anything in the loop can throw.
        TupleField current = null;
        try {
            for (Map.Entry<TupleField, JComponent> entry : editors.entrySet()) {
                current = entry.getKey();
                JComponent c = entry.getValue();
                switch (current) {
                    case DATE: {
                        Date from = DateFormatRmes.getInstance().parse(text(c));
                        // The duration is read before the start is moved and restored after it. A
                        // date change keeps the detention's length in seconds as it was before the
                        // start changed.
                        int dur = t.getDurInSecs();
                        t.setFromAsDate(from);
                        t.setDurInSecs(dur);
                        break;
                    }
                    case DURATION: {
                        double hours = Double.parseDouble(text(c));
                        // A negative value is turned into NumberFormatException so it takes the
                        // same warning path as unparseable text.
                        if (hours < 0) {
                            throw new NumberFormatException();
                        }
                        // Hours to whole seconds, rounded: 1.5 h gives 5400 s, and 0.0004 h (1.44
                        // s) gives 1 s.
                        t.setDurInSecs((int) Math.round(hours * 3600d));
                        break;
                    }
                    case TYPE:
                        t.setTupleType((TupleType) ((JComboBox<?>) c).getSelectedItem());
                        break;
                    case COST:
                        t.setCost(Double.parseDouble(text(c)));
                        break;
                    case SYMPTOM:
                        t.setSymptomId(text(c));
                        break;
                    case FAILURE_MODE:
                        t.setFailureModeId(text(c));
                        break;
                    case CAUSE:
                        t.setCauseId(text(c));
                        break;
                    case ORDER:
                        t.setOrder(text(c));
                        break;
                    case IMPACT: {
                        double impact = Double.parseDouble(text(c));
                        if (impact < 0 || impact > 1) {
                            throw new NumberFormatException();
                        }
                        t.setImpact(impact);
                        break;
                    }
                    case DETENTION:
                        t.setSystemDetention(((JCheckBox) c).isSelected());
                        break;
                    case COMMENT:
                        t.setComment(text(c));
                        break;
                    default:
                        break;
                }
            }
        } catch (NumberFormatException | ParseException ex) {
            // The warning names the field with getName, the same text as its label in the form.
            Utilities.showWarn(this, Keys.get("Valor_invalido") + ": " + current.getName());
            return;
        }
        // Reached only when every editor was read without error.
        result = t;
        ok = true;
        dispose();
    }

    public void showMe() {
        // No size is set here, so the dialog keeps the size pack gave it in the constructor.
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return ok;
    }

    public Tuple getTuple() {
        return result;
    }
}
