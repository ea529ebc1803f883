/*
 * Draws one Subsystem as an opaque white box. Inside, centred with no gap, are its bold name, an
 * icon for its node type, and an italic child count that is blank for equipment. Size and location
 * are read from the subsystem's display data once, at construction. Afterwards only the name can
 * be refreshed. The widget adds the scene's shared popup action, while select, resize, move and
 * hover actions are added by the scene when it creates the widget. Icon images load once per class
 * from classpath resources.
 */
package cl.cgs.mrbd.ui.display;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;

import org.netbeans.api.visual.action.ActionFactory;
import org.netbeans.api.visual.layout.LayoutFactory;
import org.netbeans.api.visual.widget.LabelWidget;
import org.netbeans.api.visual.widget.Widget;
import org.netbeans.api.visual.widget.general.IconNodeWidget;
import org.netbeans.modules.visual.layout.FlowLayout;

public class RBDWidget extends Widget {

    private static final Image IMG_EQUIPMENT = new ImageIcon(RBDWidget.class.getResource("/icons/create.png")).getImage();
    private static final Image IMG_FRACTION = new ImageIcon(RBDWidget.class.getResource("/icons/fraction.png")).getImage();
    private static final Image IMG_PARALLEL = new ImageIcon(RBDWidget.class.getResource("/icons/parallel.png")).getImage();
    private static final Image IMG_REDUNDANT = new ImageIcon(RBDWidget.class.getResource("/icons/redundancy.png")).getImage();
    private static final Image IMG_LINEAR = new ImageIcon(RBDWidget.class.getResource("/icons/serie.png")).getImage();
    private static final Image IMG_STANDBY = new ImageIcon(RBDWidget.class.getResource("/icons/standby.png")).getImage();
    private static final Image IMG_STOCKPILE = new ImageIcon(RBDWidget.class.getResource("/icons/stockpile.png")).getImage();
    private Subsystem ss;
    private LabelWidget labelName;
    private IconNodeWidget iconWidget;
    private LabelWidget labelElements;

    /**
     * ss is stored before initValues, which reads its name, type, child count and display data.
     */
    public RBDWidget(RBDScene scene, Subsystem ss) {
        super(scene);
        this.ss = ss;
        initValues();
    }

    private void initValues() {
        setOpaque(true);
        setBorder(RBDSceneUtils.BORDER_DEFAULT);
        setBackground(RBDSceneUtils.COLOR_DEFAULT);
        // The true flag stacks the children vertically.
        setLayout(new FlowLayout(true, LayoutFactory.SerialAlignment.CENTER, 0));
        labelName = new LabelWidget(getScene(), ss.getName());
        labelName.setFont(getScene().getFont().deriveFont(Font.BOLD));
        labelName.setOpaque(true);
        labelName.setForeground(new Color(130, 130, 130));

        addChild(labelName);
        iconWidget = new IconNodeWidget(getScene());
        iconWidget.setOpaque(true);
        iconWidget.setImage(getImage(ss));
        addChild(iconWidget);
        // E.g. a non-equipment subsystem with 3 children shows the Keys text for that key followed
        // by ": 3".
        String elements = ss.isEquipment() ? "" : Keys.get("Elementos") + ": " + Integer.toString(ss.getChildCount());
        labelElements = new LabelWidget(getScene());
        labelElements.setOpaque(true);
        labelElements.setFont(getScene().getFont().deriveFont(Font.ITALIC));
        labelElements.setLabel(elements);
        labelElements.setForeground(new Color(130, 130, 130));

        addChild(labelElements);
        setPreferredSize(ss.getDisplayData().getSize());
        setPreferredLocation(ss.getDisplayData().getLocation());
        // Children are painted clipped to this widget's bounds when the user resizes it smaller
        // than its content.
        setCheckClipping(true);
        //menu
        RBDScene scene = (RBDScene) getScene();
        getActions().addAction(ActionFactory.createPopupMenuAction(scene.getMenuProvider()));

    }

    public LabelWidget getLabelWidget() {
        return labelName;
    }

    /**
     * Only the name label changes. The argument is not stored, so the icon, count, size and the
     * kept ss stay as built.
     */
    public void updateWidget(Subsystem ss) {
        labelName.setLabel(ss.getName());
    }

    /**
     * Any node type not listed throws IllegalArgumentException out of the constructor, so that
     * subsystem gets no widget; a null type fails the switch with a NullPointerException.
     */
    private Image getImage(Subsystem ss) {
        MesNodeType type = ss.getMesNodeType();
        switch (type) {
            case EQUIPMENT:
                return IMG_EQUIPMENT;
            case FRACTION:
                return IMG_FRACTION;
            case PARALLEL:
                return IMG_PARALLEL;
            case REDUNDANT:
                return IMG_REDUNDANT;
            case LINEAR:
                return IMG_LINEAR;
            case STANDBY:
                return IMG_STANDBY;
            case STOCKPILE:
                return IMG_STOCKPILE;
            default:
                throw new IllegalArgumentException("tipo no soportado: " + type);
        }
    }
}
