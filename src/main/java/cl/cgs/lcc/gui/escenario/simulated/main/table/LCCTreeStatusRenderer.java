/*
 * Renders a tree-table cell for a Subsystem as the node's usual tree panel with a right-aligned
 * strip of status icons beside it. Each call initialises the one shared TTNodeCellPanel with the
 * current cell's input and places its panel in the west of a new wrapper panel. The icon strip
 * comes from the scenario's configuration for that subsystem. getCellEditorValue always returns
 * false.
 */
package cl.cgs.lcc.gui.escenario.simulated.main.table;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellInput;
import cl.cgs.rmes.ide.treeTableRefactor.component.TTNodeCellPanel;
import cl.cgs.rmes.ide.treeTableRefactor.component.TreeTableIconFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class LCCTreeStatusRenderer extends AbstractCellEditor implements TableCellRenderer{


    private final LCCSimulatedScenario scenario;
    /**
     * One node panel is reused for every cell; each render call re-initialises it, so it only
     * holds the state of the cell rendered last.
     */
    private final TTNodeCellPanel cellPanel;
    private final String confiabilidadImage = "/cl/cgs/lcc/gui/escenario/simulated/main/table/icons/confiabilidad.png";
    private final String meanTimesImage = "/cl/cgs/lcc/gui/escenario/simulated/main/table/icons/meantimes.png";
    private final String modofallaImage = "/cl/cgs/lcc/gui/escenario/simulated/main/table/icons/modofalla.png";
    private final String planmantenimientoImage = "/cl/cgs/lcc/gui/escenario/simulated/main/table/icons/planmantenimiento.png";
    /**
     * The icons are loaded once per renderer instance. The leading slash makes getResource resolve
     * each path from the classpath root rather than from this class's package.
     */
    private final ImageIcon confiabilidadIcon = new ImageIcon(LCCTreeStatusRenderer.class.getResource(confiabilidadImage));
    private final ImageIcon meanTimesIcon = new ImageIcon(LCCTreeStatusRenderer.class.getResource(meanTimesImage));
    private final ImageIcon modofallaIcon = new ImageIcon(LCCTreeStatusRenderer.class.getResource(modofallaImage));
    private final ImageIcon planmantenimientoIcon = new ImageIcon(LCCTreeStatusRenderer.class.getResource(planmantenimientoImage));


    
    public LCCTreeStatusRenderer(LCCSimulatedScenario scenario){
        this.scenario = scenario;
        this.cellPanel = new TTNodeCellPanel(new TreeTableIconFactory());
    }
    

    /**
     * Always false, whatever cell was rendered.
     */
    @Override
    public Object getCellEditorValue() {return false;}

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        
        // The cell value must be a Subsystem; any other type throws ClassCastException here.
        Subsystem sys = (Subsystem)value;
        TTNodeCellInput input = new TTNodeCellInput(table,sys,isSelected,hasFocus,row,this,true);

        // This overwrites whatever the shared panel held from the previous cell before its
        // component is taken below.
        this.cellPanel.init(input);
        
        JPanel panel = cellPanel.getPanel();
        JPanel main = new JPanel(new BorderLayout());
        // The wrapper and the icon strip copy the node panel's background so selected rows look
        // like one solid block of colour.
        main.setBackground(panel.getBackground());

        // Right-aligned flow with a 1-pixel horizontal gap and no vertical gap keeps the icons
        // packed against the cell's right edge.
        JPanel icons = new JPanel(new FlowLayout(FlowLayout.RIGHT,1,0));
        icons.setBackground(panel.getBackground());

        // The plan icon does not depend on the config type. Of the type icons at most one is
        // added, in the priority failure modes, then mean times, then reliability. For example, a
        // system with a plan set and a mean-times config shows the plan icon followed by the
        // mean-times icon, and a type that matches none of the three adds no type icon.
        if (scenario.getSystemConfig(sys).isPlanSetted())
            icons.add(loadLabelIcon(planmantenimientoIcon, table, isSelected, hasFocus, row, column));

        if(scenario.getSystemConfig(sys).getConfigType().isFailureModes())
            icons.add(loadLabelIcon(modofallaIcon, table, isSelected, hasFocus, row, column));
        else
            if(scenario.getSystemConfig(sys).getConfigType().isMeanTimes())
                icons.add(loadLabelIcon(meanTimesIcon, table, isSelected, hasFocus, row, column));
            else
                if(scenario.getSystemConfig(sys).getConfigType().isReliability())
                    icons.add(loadLabelIcon(confiabilidadIcon, table, isSelected, hasFocus, row, column));
                
        main.add(panel,BorderLayout.WEST);
        main.add(icons,BorderLayout.EAST);
        
        return  main;
        
    }

    /**
     * Builds one centred icon label whose background is the table's colour for this row, column,
     * selection and focus; a null icon gives an empty label.
     */
    private JLabel loadLabelIcon(ImageIcon imageIcon, JTable table, boolean isSelected, boolean hasFocus, int row, int column) {

        JLabel labelIcon = imageIcon != null ? new JLabel(imageIcon) : new JLabel();
        labelIcon.setHorizontalAlignment(SwingConstants.CENTER);
        labelIcon.setBackground(TableUtilities.getColor(table, row, column, isSelected, hasFocus));
        return labelIcon;
    }

}
