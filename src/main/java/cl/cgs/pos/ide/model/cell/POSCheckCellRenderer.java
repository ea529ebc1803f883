/*
 * Renders a boolean cell as a check box beside a fixed-size right slot, reusing one panel for
 * every cell and recolouring it on each call from the table's selection and focus state and the
 * formatter's background.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.rmes.ide.cell.formatter.IDataCellFormatter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class POSCheckCellRenderer implements TableCellRenderer{    
    private IDataCellFormatter formatter;
    private JCheckBox check;
    private JPanel component;
    
    public POSCheckCellRenderer(IDataCellFormatter formatter){
        this(formatter, true);
    }
    
    /**
     * The right slot is sized 20x16 whether it holds a button or a blank label of spaces, so cells
     * with and without the button line up.
     */
    public POSCheckCellRenderer(IDataCellFormatter formatter, boolean useButton){        
        this.formatter = formatter;
        component = new JPanel();
        component.setLayout(new BoxLayout(component, BoxLayout.X_AXIS));          
        JPanel panelLeft = new JPanel();
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.X_AXIS)); 
        check = new JCheckBox();
        // Same sizing as the editor's check box: a wide maximum to fill the cell and a minimum
        // width of 1 so it can shrink.
        Dimension dimension = new Dimension(2000, 20); 
        check.setMaximumSize(dimension);
        dimension = new Dimension(1, 20);
        check.setMinimumSize(dimension);
        panelLeft.add(check);
        component.add(panelLeft);
        JPanel panelRight = new JPanel();
        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.X_AXIS)); 
        Component rightComponent = getRightComponent(useButton);
        dimension = new Dimension(20, 16);
        rightComponent.setMaximumSize(dimension);
        rightComponent.setMinimumSize(dimension);
        rightComponent.setPreferredSize(dimension);
        panelRight.add(rightComponent);         
        component.add(panelRight);
    }
    
    private Component getRightComponent(boolean useButton){
        if(useButton){
            return new JButton("...");
        }
        else{
            return new JLabel("   ");
        } 
    }
    
    /**
     * The value is unboxed with a boolean cast, so null or a non-Boolean value throws. Alignment
     * and background are set on every call because the shared component may last have been set up
     * for another cell.
     */
    @Override    
    public Component getTableCellRendererComponent(JTable table, Object value, 
    boolean selected, boolean hasFocus, int row, int column) {
        boolean boolValue = (boolean) value;        
        check.setSelected(boolValue);
        check.setHorizontalAlignment(formatter.getHorizontalAlignment()); 
        
        setBg(component, TableUtilities.getColor(table, row, column, selected, hasFocus, formatter.getBackgroundColor()));
        return component;        
    }
    
    /**
     * Same recursive colouring as in the editor: only descendants are recoloured, not the panel
     * itself.
     */
    private void setBg(Component c, Color color){
        if (c instanceof Container){
            Container container = (Container) c;
            int n = container.getComponentCount();
            for(int i = 0; i<n; i++){
                Component comp = container.getComponent(i);
                comp.setBackground(color);
                setBg(comp, color);
            }
        }        
    }
    
}
