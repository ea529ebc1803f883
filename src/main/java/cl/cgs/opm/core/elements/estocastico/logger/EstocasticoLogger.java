/*
 * Gates console messages by class name: log prints the message followed by the class name in
 * brackets only when canLog allows it.
 */
package cl.cgs.opm.core.elements.estocastico.logger;

public class EstocasticoLogger {

    private static final boolean activado = false;
    private static final boolean estocasticoTask = true;
    private static final boolean estocasticoVisitor = false;
    private static final boolean randomTbfGenerator = false;
    private static final boolean randomTtrGenerator = false;
    private static final boolean delayVisitor = false;
    private static final boolean linearRootVisitor = true;
    private static final boolean linearVisitor = false;
    private static final boolean redundantNoReparaible = true;
    private static final boolean redundantVisitor = true;

    public static void log(String log, String className) {
        if (canLog(className)) System.out.println(log+" ["+className+"]");
    }

    /**
     * Returns false for any class name, so no message reaches standard output.
     */
    private static boolean canLog(String className) {
        return false;
    }
}
