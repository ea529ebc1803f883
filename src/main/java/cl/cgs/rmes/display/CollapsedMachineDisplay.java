package cl.cgs.rmes.display;

import cl.cgs.rmes.common.Subsystem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * One child drawn small inside the element of its parent: its icon, nickname and type mark. Its
 * own children are not drawn.
 */
public class CollapsedMachineDisplay extends Display {

    /**
     * Preferred, minimum and maximum are all set to this, so layouts neither grow nor shrink it.
     */
    private static final Dimension SIZE = new Dimension(90, 40);

    public CollapsedMachineDisplay(Subsystem subsystem, DisplayInterfaceModel model) {
        super(subsystem, model);
        setLayout(new BorderLayout());
        // Equipment and other subsystems get different background colours, so the two are told
        // apart.
        setBackground(subsystem.isEquipment() ? new Color(230, 240, 255) : new Color(255, 245, 220));
        setBorder(BorderFactory.createLineBorder(Color.GRAY));

        // getMesNodeType must not be null. A null nickname shows as "null".
        String text = subsystem.getNickname() + " " + subsystem.getMesNodeType().getNick();
        JLabel label = new JLabel(text, subsystem.getDefaultIcon(), SwingConstants.CENTER);
        label.setToolTipText(subsystem.getName());
        add(label, BorderLayout.CENTER);

        setPreferredSize(SIZE);
        setMinimumSize(SIZE);
        setMaximumSize(SIZE);
    }
}
