/*
 * Check-box cell editor with a "..." button that opens a modal pop-up for editing the same flag.
 * The inline check box holds the editor value. The pop-up starts from its state, and OK or Enter
 * in the pop-up write the pop-up's state back before closing, while Close or the window button
 * discard it. Because the pop-up is application-modal, showMe blocks until it is disposed, so the
 * stopCellEditing that follows commits whatever the inline check box then holds.
 */
package cl.cgs.pos.ide.model.cell;

import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractCellEditor;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class POSCheckCellEditor extends AbstractCellEditor implements TableCellEditor{
    private JPanel component;
    private JCheckBox check;
    private ActionListener listener;
    private String property;

    public POSCheckCellEditor(String property){
        this.property = property;
        check = new JCheckBox();
        // A maximum width of 2000 lets the check box take the free row width, while a minimum of 1
        // lets it shrink in narrow columns.
        Dimension dimension = new Dimension(2000, 20); 
        check.setMaximumSize(dimension);
        dimension = new Dimension(1, 20);
        check.setMinimumSize(dimension);
        // The dialog is opened on a later event-queue turn rather than inside the button's own
        // click handling.
        listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                EventQueue.invokeLater(new Runnable() {
                    @Override                    
                    public void run() {
                        new POSCheckEditDialog().showMe();
                        stopCellEditing();
                    }
                });                
            }
        };
        
        
        // The left panel holds the check box and the right panel a fixed 20x16 button, the same
        // layout the check renderer builds.
        component = new JPanel();
        component.setLayout(new BoxLayout(component, BoxLayout.X_AXIS));
        JPanel panelLeft = new JPanel();
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.X_AXIS)); 
        panelLeft.add(check);
        component.add(panelLeft);
        JPanel panelRight = new JPanel();
        panelRight.setLayout(new BoxLayout(panelRight, BoxLayout.X_AXIS));
        JButton button = new JButton("...");
        button.addActionListener(listener);
        dimension = new Dimension(20, 16); 
        button.setMaximumSize(dimension);
        button.setMinimumSize(dimension);
        button.setPreferredSize(dimension);
        panelRight.add(button);
        component.add(panelRight);
        // Any property change on the panel moves keyboard focus to the next component.
        component.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                component.transferFocus();
            }
        });
    }
    
    /**
     * The value is unboxed with a boolean cast, so a null or non-Boolean cell value throws. The
     * editor background is always white, whatever the selection state.
     */
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        boolean boolValue = (boolean) value;        
        check.setSelected(boolValue);
        Color color = Color.WHITE;        
        setBg(component, color);        
        return component;
    }
    
    /**
     * Recursively colours every descendant; the container passed in keeps its own background.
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
    
    /**
     * Returns the inline check box state, which the pop-up changes only when accepted.
     */
    @Override
    public Object getCellEditorValue() {
        return check.isSelected();
    }
    
    /**
     * Inner, non-static dialog so it can read the enclosing editor's property label and inline
     * check box.
     */
    private class POSCheckEditDialog extends JDialog{
        public POSCheckEditDialog() {
            // With no owner window, APPLICATION_MODAL blocks input to the rest of the application
            // while the dialog is open.
            super(null, Keys.Editar, Dialog.ModalityType.APPLICATION_MODAL);            
            initComponents();
        }
        
        private void initComponents() {
            // Closing with the window button disposes without copying, which acts as cancel.
            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            
            Container contentPane = getContentPane();      
            contentPane.setLayout(new BorderLayout());
                   
            
            JPanel panelCenter = new JPanel();
            panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.X_AXIS));
            JLabel label = new JLabel(property);
            Dimension labelDimension = new Dimension(150, 14);
            label.setMaximumSize(labelDimension);
            label.setMinimumSize(labelDimension);
            label.setPreferredSize(labelDimension);
            panelCenter.add(label);
            // Starts from the inline state, so pressing OK without a change keeps the current
            // value.
            final JCheckBox checkDialog = new JCheckBox();
            checkDialog.setSelected(check.isSelected());
            Dimension textDimension = new Dimension(2000, 20); 
            checkDialog.setMaximumSize(textDimension);
            checkDialog.setMinimumSize(textDimension);        
            checkDialog.setPreferredSize(new Dimension(150, 20));    
            panelCenter.add(checkDialog);
            contentPane.add(panelCenter, BorderLayout.CENTER);
            
            // Enter on the dialog's check box accepts like OK; the key must be released while that
            // check box has focus.
            checkDialog.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    if(e.getKeyCode() == KeyEvent.VK_ENTER){
                        check.setSelected(checkDialog.isSelected());
                        dispose();
                    }
                }
            });                      
            
            JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            
            JButton buttonOk = new JButton(Keys.Aceptar);
            buttonOk.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {  
                    check.setSelected(checkDialog.isSelected());                    
                    dispose();  
                }
            });
            
            JButton buttonClose = new JButton(Keys.Cerrar);
            buttonClose.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {  
                    dispose();  
                }
            });
            
            panelButtons.add(buttonOk);
            panelButtons.add(buttonClose);             
            
            contentPane.add(panelButtons, BorderLayout.SOUTH);
        }
        
        /**
         * Sizes the dialog to its content and centres it on the screen; setVisible blocks here
         * until the dialog is disposed.
         */
        public void showMe(){
            pack();
            setLocationRelativeTo(null);         
            setVisible(true); 
        }
        
        
        
        
    }    
    
}
