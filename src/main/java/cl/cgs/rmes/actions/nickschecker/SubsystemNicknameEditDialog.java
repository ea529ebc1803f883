package cl.cgs.rmes.actions.nickschecker;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 * Asks for a new nickname for one subsystem and sets it; opens as soon as it is built. The nick
 * must be made of letters, digits, dots, dashes, underscores and spaces, and not be used by any
 * other subsystem of the same plant. A null subsystem does nothing.
 */
public class SubsystemNicknameEditDialog {

    /**
     * The letter and digit classes cover any Unicode letter and digit, not only ASCII. The dash is
     * escaped so it is a literal character. The + makes an empty string fail, with a warning.
     */
    private static final Pattern VALID_NICK = Pattern.compile("[\\p{L}\\p{N}._\\- ]+");

    public SubsystemNicknameEditDialog(Subsystem ss) {
        if (ss == null) {
            return;
        }
        String current = ss.getNickname();
        // Asks again after each warning until the nick is set, left unchanged or cancelled.
        while (true) {
            Object input = JOptionPane.showInputDialog(null, Keys.get("Nuevo_nick") + " (" + ss.getName() + ")",
                    Keys.get("Editar_nick"), JOptionPane.PLAIN_MESSAGE, null, null, current);
            // Null means the prompt was cancelled or closed.
            if (input == null) {
                return;
            }
            String nick = input.toString().trim();
            // Compared after trimming, so the same nick with extra spaces ends the dialog with no
            // change and no warning.
            if (nick.equals(ss.getNickname())) {
                return;
            }
            if (!VALID_NICK.matcher(nick).matches()) {
                Utilities.showWarn(null, Keys.get("Nickname_solo_debe_contener_numeros_letras_puntos_guiones_y_espacios"));
            } else if (usedNicks(ss).contains(nick)) {
                Utilities.showWarn(null, Keys.get("El_nick_ya_existe") + ": " + nick);
            } else {
                ss.setNickname(nick);
                return;
            }
            // The next prompt starts from the rejected, trimmed text so it can be edited.
            current = nick;
        }
    }

    /**
     * Nicks of every other subsystem of the plant of ss.
     */
    private static Set<String> usedNicks(Subsystem ss) {
        // Climbs to the root so uniqueness is checked against the whole tree, not only siblings.
        Subsystem root = ss;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Set<String> nicks = new HashSet<String>();
        collect(root, ss, nicks);
        return nicks;
    }

    private static void collect(Subsystem node, Subsystem skip, Set<String> nicks) {
        // Identity comparison: only ss itself is left out, so a different subsystem with the same
        // nick still counts as used.
        if (node != skip) {
            nicks.add(node.getNickname());
        }
        for (Subsystem child : node.getChilds()) {
            collect(child, skip, nicks);
        }
    }
}
