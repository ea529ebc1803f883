/*
 * Maps a node's MesNodeType and simple-machine flag to one of the tree icons, which are loaded
 * once from classpath resources into static fields. Two getIcon overloads apply the same rule, one
 * to a Subsystem and one to any IMesNode. EQUIPMENT gets the equipment icon whatever the flag.
 * Each of the other six handled types gets a plain icon or a "_machine" variant depending on
 * isSimpleMachine. Any other type raises a RuntimeException. getBlankIcon supplies a placeholder
 * icon.
 */
package cl.cgs.rmes.utilities.components.tree;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SubsystemTreeIconManager{
    /**
     * The leading slash makes getResource resolve from the classpath root, even though it is
     * called on SubsystemTreeCellRenderer.class.
     */
    private static final String icon_path="/icons/tree";
    /**
     * These fields are initialized when the class is first used, so every call shares the same
     * ImageIcon instances and no call reloads an image.
     */
    private static ImageIcon line = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/line.png"));
    private static ImageIcon fraction = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/fraction.png"));
    private static ImageIcon redundant = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/redundant.png"));
    private static ImageIcon standby = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/standby.png"));
    private static ImageIcon parallel = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/parallel.png"));
    private static ImageIcon equip = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/equip.png"));
    private static ImageIcon stockpile = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/stockpile.png"));
    /**
     * The blank icon comes from a different resource folder than the type icons.
     */
    private static ImageIcon blank = new ImageIcon(SubsystemTreeCellRenderer.class.getResource("/icons/treeTableIcons/blank.gif"));

    /**
     * The machine variants mirror the plain set for each type except equipment, which has only one
     * icon.
     */
    private static ImageIcon line_machine = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/line_machine.png"));
    private static ImageIcon fraction_machine = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/fraction_machine.png"));
    private static ImageIcon redundant_machine = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/redundant_machine.png"));
    private static ImageIcon standby_machine = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/standby_machine.png"));
    private static ImageIcon parallel_machine = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/parallel_machine.png"));
    private static ImageIcon stockpile_machine = new ImageIcon(SubsystemTreeCellRenderer.class.getResource(icon_path+"/stockpile_machine.png"));

    public static Icon getIcon(Subsystem ss){
        MesNodeType type=ss.getMesNodeType();
        // EQUIPMENT is tested first and ignores isSimpleMachine.
        if(type.equals(MesNodeType.EQUIPMENT)){
            return equip;
        } else if(type.equals(MesNodeType.LINEAR)){
            // For example, a LINEAR subsystem with isSimpleMachine true gets line_machine, and
            // with false gets line; the five branches below follow the same pattern.
            return ss.isSimpleMachine()?line_machine:line;
        } else if(type.equals(MesNodeType.FRACTION)){
            return ss.isSimpleMachine()?fraction_machine:fraction;
        } else if(type.equals(MesNodeType.PARALLEL)){
            return ss.isSimpleMachine()?parallel_machine:parallel;
        } else if(type.equals(MesNodeType.REDUNDANT)){
            return ss.isSimpleMachine()?redundant_machine:redundant;
        } else if(type.equals(MesNodeType.STANDBY)){
            return ss.isSimpleMachine()?standby_machine:standby;
        } else if(type.equals(MesNodeType.STOCKPILE)){
            return ss.isSimpleMachine()?stockpile_machine:stockpile;
        } else {
            // The message carries the type, which helps when a new MesNodeType is added without a
            // matching branch here.
            throw new RuntimeException("Tipo de subsistema desconocido: "+type);
        }
    }
    /**
     * Same mapping for any IMesNode, so nodes such as RmesTreeNode subclasses, which forward type
     * and flag to their subsystem, get the same icon as the bare Subsystem. A change to one
     * overload must be repeated in the other to keep the two consistent.
     */
    public static Icon getIcon(IMesNode node){
        MesNodeType type=node.getMesNodeType();
        if(type.equals(MesNodeType.EQUIPMENT)){
            return equip;
        } else if(type.equals(MesNodeType.LINEAR)){
            return node.isSimpleMachine()?line_machine:line;
        } else if(type.equals(MesNodeType.FRACTION)){
            return node.isSimpleMachine()?fraction_machine:fraction;
        } else if(type.equals(MesNodeType.PARALLEL)){
            return node.isSimpleMachine()?parallel_machine:parallel;
        } else if(type.equals(MesNodeType.REDUNDANT)){
            return node.isSimpleMachine()?redundant_machine:redundant;
        } else if(type.equals(MesNodeType.STANDBY)){
            return node.isSimpleMachine()?standby_machine:standby;
        } else if(type.equals(MesNodeType.STOCKPILE)){
            return node.isSimpleMachine()?stockpile_machine:stockpile;
        } else {
            throw new RuntimeException("Tipo de subsistema desconocido: "+type);
        }
    }
    /**
     * Returns the shared instance loaded at class initialization.
     */
    public static Icon getBlankIcon(){
        return blank;
    }
}
