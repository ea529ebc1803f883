/*
 * Cell editor for the subsystem table: column 1 edits a date through a date chooser, and columns 2
 * and 3 edit numbers through one shared text field, with column 3 shown and typed as a percentage.
 * getComponent records the value shown when editing starts, and getValue compares the edited value
 * against it. getValue therefore depends on getComponent having run for the same cell. Unchanged,
 * empty, unparsable or out-of-range input makes getValue return null.
 */
package cl.cgs.rmes.calculators.missiontime;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.table.EditableTableCellEditor;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.JTextField;

public class MTSubsystemTableEditor extends EditableTableCellEditor implements MTSubsystemTableConstants{

    /**
     * A single chooser and a single text field are reused for every edited cell; dateOld and
     * dblStrValueOld hold the value shown when editing began.
     */
    private JDateChooser chooser = new JDateChooser();
    private JTextField text;
    private Date dateOld;
    private String dblStrValueOld;
    
    public MTSubsystemTableEditor() {
        chooser.setDateFormatString("dd-MM-yyyy, HH:mm:ss");
        text = new JTextField();
        text.setHorizontalAlignment(JTextField.RIGHT);
    }

    @Override
    public Component getComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        switch(column){
            case 1:
                dateOld = (Date)value;
                chooser.setDate(dateOld);
                return chooser;
            case 2:
                // Column 2 values must be Doubles; the formatted text is kept so that getValue can
                // tell whether the user changed it.
                dblStrValueOld = RmesNumberFormat.format( ((Double)value).doubleValue() );
                text.setText(dblStrValueOld);
                return text;
            case 3:
                // shown as a percentage
                dblStrValueOld = RmesNumberFormat.format( ((Double)value).doubleValue()*100.0 );
                text.setText(dblStrValueOld);
                return text;
            default:
                return null;
        }
    }

    @Override
    public Object getValue(Component component, int row, int column) {

        switch(column){
            case 1:
                Date date = chooser.getDate();
                if(date != null && !date.equals(dateOld))
                    return date;
                break;
            case 2:
                // The text, not a parsed number, is compared, so a field left untouched returns
                // null without being parsed again.
                String dblStrValue = text.getText();
                if(!dblStrValue.equals(dblStrValueOld) ){
                    try {
                        double value = RmesNumberFormat.parse(text.getText());
                        // Negative amounts are rejected as null; zero is accepted.
                        return (value>=0.0) ? Double.valueOf(value) : null;
                    } catch (ParseException ex) {
                    }
                }
                break;
            case 3:
                String dblStrValue2 = text.getText();
                if(!dblStrValue2.equals(dblStrValueOld) ){
                    try {
                        // Dividing by 100 turns the typed percentage back into a fraction, so "25"
                        // becomes 0.25, while "120" becomes 1.2, which is out of range and gives
                        // null.
                        double value = RmesNumberFormat.parse(text.getText())/100.0;
                        return (value>=0.0 && value<=1.0) ? Double.valueOf(value) : null;
                    } catch (ParseException ex) {
                    }
                }
                break;
        }
        return null;
    }
    
}
