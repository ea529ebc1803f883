/*
 * Static helpers for the RBD user interface. One lays out a panel's children as rows of label and
 * field pairs. Two validate a name and a nickname before they are applied to a subsystem, failing
 * with an RBDException. Nickname checks run in a fixed order: presence, then allowed characters,
 * then uniqueness across the subsystem's whole chain.
 */
package cl.cgs.mrbd.ui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.NickFinder;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPanel;

public final class RBDUtils {
    
    /**
     * Allows one or more letters, digits, underscores, dots, spaces or hyphens; matches() requires
     * the whole nickname to fit, so any other character fails.
     */
    public static final Pattern PATTERN_NICK = Pattern.compile("[\\w._ -]+");

    public static void applyPropertiesLayout(JPanel panel, int w1, int w2, int h) {
        applyPropertiesLayout(panel, w1, w2, h, 10, 10);
    }

    /**
     * Components are taken two at a time as one row: the first is w1 wide at x = xgap, the second
     * w2 wide right after it. With w1 = 100, w2 = 200, h = 20 and gaps of 10, row one sits at y =
     * 10 and row two at y = 40.
     */
    public static void applyPropertiesLayout(JPanel panel, int w1, int w2, int h, int xgap, int ygap) {
        int n = panel.getComponentCount();
        if (n % 2 != 0) {
            throw new IllegalArgumentException("La cantidad de elementos del panel debe ser par: " + n);
        }
        int i = 0;
        int x = 0;
        int y = 0;

        while (i < n) {
            y += ygap;
            panel.getComponent(i++).setBounds(x + xgap, y, w1, h);
            panel.getComponent(i++).setBounds(x + xgap + w1, y, w2, h);
            y += h;
        }
    }
    
    public static void verifyName(Subsystem ss, String name) throws RBDException{
        if(name== null || name.isEmpty()){
            throw new RBDException(Keys.get("Nombre_nulo_o_vacio"));
        }
    }
    
    public static void verifyNick(Subsystem ss, String nickName) throws RBDException{
        if(nickName == null || nickName.isEmpty()){
            throw new RBDException(Keys.get("Nickname_nulo_o_vacio"));
        }
        
        // The pattern check comes before the chain search, so a badly formed nickname is rejected
        // without walking the tree.
        Matcher matcher = PATTERN_NICK.matcher(nickName);
        if(!matcher.matches()) {
            throw new RBDException(Keys.get("Nickname_solo_debe_contener_numeros_letras_puntos_guiones_y_espacios"));
        }
        
        Chain chain = Utilities.findChain(ss);
        Subsystem ssRoot = chain.getRootSubsystem();
        // The search starts at the chain's root rather than at ss, so the nickname is checked
        // against the whole chain; any non-null result counts as a duplicate.
        Subsystem ssFound = ssRoot.search(new NickFinder(ss, nickName));
        if(ssFound != null){
            throw new RBDException(Keys.get("Nickname_ya_existe"));
        }
    }
    
    public static void main(String[] args){
        
        // Prints true, since the sample uses only characters the pattern allows.
        Matcher matcher = PATTERN_NICK.matcher(" ._-kezuzede-_. ");
        boolean matches = matcher.matches();
        System.out.println(matches);
    }
}
