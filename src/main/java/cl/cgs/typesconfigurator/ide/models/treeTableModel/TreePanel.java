/*
 * Builds the row component for a tree node: one indent image per level, a clickable
 * expand/collapse image, then the node key as a checkbox or a plain label. A new panel is made
 * each time the renderer or editor asks for one, reading the node's level, expand, last-child and
 * selection flags. Clicking the image asks the table model to toggle the node and rebuild the
 * visible rows, and ticking the checkbox writes the node's selection flag.
 */
package cl.cgs.typesconfigurator.ide.models.treeTableModel;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

public class TreePanel {

    static transient PluginLogger logger = PluginServices.getLogger(
	    TreePanel.class.getName());
    private String path = "/icons/treeTableIcons/";
    /**
     * Each panel loads all eight images from the classpath folder above.
     */
    private ImageIcon openChain = new ImageIcon(getClass().getResource(path+"openChain.gif"));
    private ImageIcon openSubsystem = new ImageIcon(getClass().getResource(path+ "openSubsystem.gif"));
    private ImageIcon closeChain = new ImageIcon(getClass().getResource(path+ "closeChain.gif"));
    private ImageIcon closeSubsystem = new ImageIcon(getClass().getResource(path+"closeSubsystem.gif"));
    private ImageIcon lineSerial = new ImageIcon(getClass().getResource(path+"lineSerial2.gif"));
    private ImageIcon lineLastSerial = new ImageIcon(getClass().getResource(path+"lineLastSerial2.gif"));
    private ImageIcon blank = new ImageIcon(getClass().getResource(path+"blank.gif"));
    private ImageIcon verticalLine = new ImageIcon(getClass().getResource(path+"verticalLine.gif"));
    private JPanel panel;
    /**
     * A JCheckBox whose check glyph is replaced by the tree image, so it works as the
     * expand/collapse button.
     */
    private JCheckBox icon;  
    protected PairNode node;
    protected boolean useCheckBox;
    protected boolean update;
    protected JTable table;
    protected int row;
    protected Object value;
    protected boolean isSelected;
    protected int column;
    protected boolean isEditor;
    
    public TreePanel(JTable table, Object value, boolean isSelected, int row, boolean useCheckBox){
	
	this.table = table;
	this.row = row;
	this.useCheckBox = useCheckBox;
	this.value = value;
	this.isSelected = isSelected;
	this.node = (PairNode)value;
	
	this.panel = new JPanel();
	this.panel.setOpaque(true); 	
	this.panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));	
	
	setBackground(this.panel, isSelected, this.table, row, column);	
	int level = this.node.getLevel();	       	
		
	// A level-1 row gets one blank slot; a level-2 row gets a blank slot plus one chosen by
	// getSpaceIcon.
	if (level != 0){	    
	    JLabel[] space = new JLabel[level];
	    for (int i = 0; i < level; i++) {
		space[i] = new JLabel();
		space[i].setName("Label_espacion_" + i); 		
		space[i].setOpaque(true);
		space[i].setIcon(getSpaceIcon(node, i));
		setBackground(space[i], isSelected, table, row, column);
		panel.add(space[i]);
	    }
	}
	
	icon = new JCheckBox();
	icon.setName("Label_icono");
	icon.addActionListener(new IconActionListener());	
	icon.setOpaque(true);        	    
	setBackground(icon, isSelected, table, row, column);
	updateIcon();
	this.panel.add(icon);
		
	if (this.useCheckBox){
	    JCheckBox label = new JCheckBox();
	    label.setName("Check_Subsistema");
	    // The listener holds this node, so ticking changes the node's flag directly;
	    // getSelectedData later finds it by walking the tree.
	    label.addActionListener(new CheckActionListener(this.node, this.row));
	    label.setSelected(this.node.isSelected());
	    label.setOpaque(true);
	    label.setText(this.node.toString());
	    setFont(label);
	    // Width is capped at 300 pixels, so BoxLayout does not stretch the text across the whole
	    // cell.
	    label.setMinimumSize(new Dimension(0,0));
	    label.setMaximumSize(new Dimension(300,20));
	    setBackground(label, isSelected, table, row, column); 
	    this.panel.add(label);	   
	} else {
	    JLabel label = new JLabel ();    
	    label.setName("Label_Subsistema");
	    label.setOpaque(true);
	    label.setText(this.node.toString());	    
	    setFont(label);
	    label.setVisible(true);
	    label.setMinimumSize(new Dimension(0,0));
	    label.setMaximumSize(new Dimension(300,20));
	    setBackground(label, isSelected, table, row, column); 
	    this.panel.add(label);
	}
    }
    
    private void updateIcon(){
	// The root uses the chain images; all other nodes use the subsystem images.
	if (this.node.isRoot())
	    this.icon.setIcon(getChainIcon(this.node));
	else
	    this.icon.setIcon(getSubsystemIcon(this.node));
    }
       
    private class IconActionListener implements ActionListener {

	public IconActionListener() {
	}

	public void actionPerformed(ActionEvent e) {
	    AbstractTreeModel tableModel = (AbstractTreeModel) table
	    .getModel();	    
	    // updateRow toggles the node at this row, rebuilds the row list and fires a data change;
	    // the image is then refreshed to the new expand state.
	    tableModel.updateRow(row);
	    updateIcon();
	}
    }
    
    private class CheckActionListener implements ActionListener {
	private PairNode node;
	private int row;

	public CheckActionListener(PairNode node, int row) {
	    this.node = node;
	    this.row = row;
	}

	public void actionPerformed(ActionEvent e) {
	    JCheckBox check = (JCheckBox) e.getSource();
	    // Copies the box state to the node; nothing in the model is refreshed.
	    node.setSelected(check.isSelected());
	}
    }

    private ImageIcon getSpaceIcon (PairNode node, int level){
	// Slot 0 is always blank. Slot i is blank when the ancestor at level i is a last child, since
	// no sibling follows below it, and shows a vertical line otherwise.
	if (level == 0)
	    return this.blank;
        else if ((node.getParent(level) != null) && node.getParent(level).isLastChild())
	    return this.blank;
	else 
	    return this.verticalLine;
    }

    // entrega los cabos
    private ImageIcon getChainIcon (PairNode node){
	if (node.doMustExpand())
	    return this.openChain;
	else 
	    return this.closeChain;
    }

    // retorna las S (eslabon)
    private ImageIcon getSubsystemIcon (PairNode node){
	// Level-2 rows and childless rows draw a connector, using the last-child form for the last
	// sibling, e.g. a last level-1 node with no pworks gets lineLastSerial. Nodes at other levels
	// that have children show the open or closed image according to their expand state.
	if (node.getLevel() == 2)
	    if (node.isLastChild())
		return this.lineLastSerial;
	    else 
		return this.lineSerial;
	else if (node.getChildren().isEmpty())
	    if (node.isLastChild())
		return this.lineLastSerial;
	    else
		return this.lineSerial;
	else if (node.doMustExpand())
	    return this.openSubsystem;
	else 
	    return this.closeSubsystem;
    }
    
 
    private void setBackground(Component component, boolean isSelected, JTable table, int row, int column){      
	// Each part is opaque, so each is painted in the selection or normal table colour to match the
	// row.
	if (isSelected)
	    component.setBackground(table.getSelectionBackground()); 
	else 
	    component.setBackground(table.getBackground());         
    }
            
    private void setFont(Component component){
	// Keeps the current font and size but drops any bold or italic style.
	Font myFont = component.getFont().deriveFont(Font.PLAIN);
	component.setFont(myFont);
    }

    
    
    public JPanel getPanel(){
	return this.panel;
    }
    
    public boolean getUpdate(){
	return this.update;
    }
}
