/*
 * Turns a formula string into a Swing icon. create first tries the LaTeX engine through reflection
 * and, if that gives null, paints the result of toPlainText onto an image. toPlainText works in a
 * fixed order: it unwraps text-style commands, rewrites fractions, swaps known commands for
 * symbols, and then drops braces, backslashes and extra whitespace. No state is shared between
 * calls.
 */
package cl.cgs.rmes.utilities.components.latex;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * Crea iconos con formulas escritas en LaTeX (ecuaciones de KPI, de distribuciones, de tipos).
 *
 * <p>Si la biblioteca JLaTeXMath (org.scilab.forge:jlatexmath) esta en el classpath se usa para
 * dibujar la formula; si no, la formula se dibuja como texto simple, reemplazando los comandos
 * LaTeX mas comunes por sus simbolos. La llamada con "" (TypesWizardDialog) solo precarga el
 * motor.</p>
 */
public final class LatexIconCreator {

    private static final Logger logger = Logger.getLogger(LatexIconCreator.class.getName());

    /** Tamano de letra por defecto, en puntos. */
    public static final float DEFAULT_SIZE = 20f;

    /**
     * The engine is reached by class name through reflection, so this class compiles and runs
     * without the engine on the classpath.
     */
    private static final String TEX_FORMULA = "org.scilab.forge.jlatexmath.TeXFormula";
    /** TeXConstants.STYLE_DISPLAY */
    private static final int STYLE_DISPLAY = 0;

    private LatexIconCreator() {
    }

    public static Icon create(String latex) {
        return create(latex, DEFAULT_SIZE);
    }

    /**
     * A null formula is treated as an empty string, so neither the engine nor the plain painter
     * receives null.
     */
    public static Icon create(String latex, float size) {
        String formula = (latex == null) ? "" : latex;
        Icon icon = createWithJLatexMath(formula, size);
        if (icon != null) {
            return icon;
        }
        return createPlain(formula, size);
    }

    private static Icon createWithJLatexMath(String latex, float size) {
        try {
            Class<?> texFormula = Class.forName(TEX_FORMULA);
            Object formula = texFormula.getConstructor(String.class).newInstance(latex);
            Method createIcon = texFormula.getMethod("createTeXIcon", int.class, float.class);
            return (Icon) createIcon.invoke(formula, STYLE_DISPLAY, size);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (Exception e) {
            logger.warn("No se pudo dibujar la formula LaTeX: " + latex, e);
            return null;
        }
    }

    private static Icon createPlain(String latex, float size) {
        String text = toPlainText(latex);
        // The point size is rounded and kept at 1 or more, so a size such as 0.3 still gives a
        // usable font.
        Font font = new Font(Font.SERIF, Font.ITALIC, Math.max(1, Math.round(size)));
        // A throwaway 1x1 image supplies font metrics, because the real image cannot be created
        // until the text size is known.
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D pg = probe.createGraphics();
        FontMetrics fm = pg.getFontMetrics(font);
        // Adding 4 to the width and 2 to the height leaves a margin of 2 pixels on each side.
        // Math.max keeps both at 1 or more, since BufferedImage rejects zero sizes. Empty text
        // still gives a width of 4.
        int width = Math.max(1, fm.stringWidth(text) + 4);
        int height = Math.max(1, fm.getHeight() + 2);
        pg.dispose();

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(font);
            g.setColor(Color.BLACK);
            // The baseline sits at the ascent plus 1, so the tops of the letters start inside the
            // top margin.
            g.drawString(text, 2, fm.getAscent() + 1);
        } finally {
            g.dispose();
        }
        return new ImageIcon(image);
    }

    /** Version legible de una formula LaTeX, para cuando no hay motor LaTeX. */
    static String toPlainText(String latex) {
        String s = latex;
        // Removes wrappers such as \text{...} and keeps their content, but only when the content
        // has no braces of its own. Nested cases are left to the later brace removal.
        s = s.replaceAll("\\\\(text|mathrm|mathit|mathbf|textbf|textit|mbox)\\s*\\{([^{}]*)\\}", "$2");
        // Fractions are rewritten before the braces are removed, because closingBrace needs the
        // braces to find the numerator and the denominator.
        s = replaceFractions(s);
        String[][] symbols = {
            {"\\left", ""}, {"\\right", ""},
            {"\\cdot", "\u00B7"}, {"\\times", "\u00D7"}, {"\\sum", "\u03A3"}, {"\\prod", "\u03A0"},
            {"\\lambda", "\u03BB"}, {"\\mu", "\u03BC"}, {"\\sigma", "\u03C3"}, {"\\beta", "\u03B2"},
            {"\\eta", "\u03B7"}, {"\\gamma", "\u03B3"}, {"\\alpha", "\u03B1"}, {"\\theta", "\u03B8"},
            {"\\Gamma", "\u0393"}, {"\\pi", "\u03C0"}, {"\\infty", "\u221E"}, {"\\leq", "\u2264"},
            {"\\geq", "\u2265"}, {"\\neq", "\u2260"}, {"\\le", "\u2264"}, {"\\ge", "\u2265"},
            {"\\cup", "\u222A"}, {"\\cap", "\u2229"}, {"\\int", "\u222B"}, {"\\exp", "exp"},
            {"\\ln", "ln"}, {"\\log", "log"}, {"\\,", " "},
            {"\\;", " "}, {"\\:", " "}, {"\\!", ""}, {"\\quad", "  "}, {"\\ ", " "}, {"\\%", "%"},
            {"\\{", "{"}, {"\\}", "}"}, {"\\\\", " "},
        };
        // The replacements are plain substring swaps applied in table order, so a longer command
        // must come before any shorter command that is its prefix. \leq is listed before \le and
        // \beta before \eta. Otherwise \leq would become the symbol for \le followed by a stray
        // "q".
        for (String[] sym : symbols) {
            s = s.replace(sym[0], sym[1]);
        }
        // Any braces still left only grouped text, so they are dropped.
        s = s.replace("{", "").replace("}", "");
        // Unknown commands lose only their backslash. For example, \sin becomes "sin".
        s = s.replaceAll("\\\\([A-Za-z]+)", "$1");
        return s.replaceAll("\\s+", " ").trim();
    }

    /** \frac{a}{b} (y \dfrac, \tfrac) -> (a)/(b), respetando llaves anidadas. */
    private static String replaceFractions(String s) {
        // Scans one character at a time. For example, \frac{a+1}{b} becomes (a+1)/(b). Nested
        // fractions work through the recursion: \frac{\frac{1}{2}}{x} becomes ((1)/(2))/(x).
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            int cmdLen = fracCommandLength(s, i);
            if (cmdLen > 0) {
                int j = skipSpaces(s, i + cmdLen);
                int endNum = closingBrace(s, j);
                if (endNum > 0) {
                    int k = skipSpaces(s, endNum + 1);
                    int endDen = closingBrace(s, k);
                    // Both braced groups must be found. Otherwise the command is copied one
                    // character at a time, and toPlainText later strips it down to "frac".
                    if (endDen > 0) {
                        out.append('(').append(replaceFractions(s.substring(j + 1, endNum))).append(")/(")
                            .append(replaceFractions(s.substring(k + 1, endDen))).append(')');
                        i = endDen + 1;
                        continue;
                    }
                }
            }
            out.append(s.charAt(i));
            i++;
        }
        return out.toString();
    }

    private static int fracCommandLength(String s, int i) {
        for (String cmd : new String[] {"\\frac", "\\dfrac", "\\tfrac"}) {
            if (s.startsWith(cmd, i)) {
                return cmd.length();
            }
        }
        return 0;
    }

    private static int skipSpaces(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }

    /** Indice de la llave que cierra la que abre en i, o -1. */
    private static int closingBrace(String s, int i) {
        if (i >= s.length() || s.charAt(i) != '{') {
            return -1;
        }
        // Depth counting lets nested braces inside a group pass. The method returns the index of
        // the brace that brings depth back to 0, or -1 if the braces are unbalanced.
        int depth = 0;
        for (int k = i; k < s.length(); k++) {
            char c = s.charAt(k);
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
                if (depth == 0) {
                    return k;
                }
            }
        }
        return -1;
    }
}
