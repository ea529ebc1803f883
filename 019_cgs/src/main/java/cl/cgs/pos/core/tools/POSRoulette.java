/*
 * Builds a roulette-wheel selector over a set of string keys. Each key gets a relative frequency,
 * either given directly or derived by dividing absolute frequencies by their total. A cumulative
 * array then turns a uniform number in [0,1) into a key index. Each method that fills relFrecs
 * afterwards rebuilds acumProb, so the two arrays stay in step. The object also saves itself to an
 * ODB element as ';'-joined strings and reads back two stored layouts, and setTupleTypeArray uses
 * drawn indexes to fill a list of TupleType values.
 */
package cl.cgs.pos.core.tools;

import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.text.ParseException;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

public class POSRoulette implements ODBPersistent {

// ==============================================================================
// %%% %%% ATRIBUTOS
// ==============================================================================
    private String[] keys;
    /**
     * Relative frequency per key, parallel to keys; when passed in directly it is not checked to
     * sum to 1.
     */
    private double[] relFrecs;
    /**
     * Running sums of relFrecs: acumProb[i] is relFrecs[0] + … + relFrecs[i], and entry i owns the
     * half-open interval [acumProb[i-1], acumProb[i]).
     */
    private double[] acumProb;

// ==============================================================================
// %%% %%% CONSTRUCTORES
// ==============================================================================
    public POSRoulette() {
    }

    /**
     * Gives every key the same weight 1/size; with four keys each gets 0.25, so the cumulative
     * array becomes 0.25, 0.5, 0.75, 1.0.
     */
    public POSRoulette(String[] keys) {
        int size = keys.length;
        double[] rel = new double[keys.length];
        for (int i = 0; i < rel.length; i++) {
            rel[i] = i < size ? 1.0 / size : 0.0;
        }
        init(keys, rel, false);
    }

    public POSRoulette(String[] keys, double[] frec, boolean isAbsolute) {
        init(keys, frec, isAbsolute);
    }

    /**
     * Rejects null arrays and arrays of different lengths with a RuntimeException. Otherwise it
     * stores the caller's keys array itself, and in relative mode the caller's frequency array
     * too, so later changes by the caller show through.
     */
    private void init(String[] keys, double[] frecs, boolean isAbsolute) {
        if (keys != null && frecs != null) {
            if (keys.length != frecs.length) {
                throw new RuntimeException("arreglos con largos distintos: "
                        + keys.length + " <>" + frecs.length);
            }
            this.keys = keys;
            if (isAbsolute) {
                relFrecs = getRelativeProbabilites(frecs);
                initAccumulateProbabilites();
            } else {//son frecuencias relativas
                relFrecs = frecs;
                initAccumulateProbabilites();
            }
        } else {
            throw new RuntimeException("arreglos nulos");
        }
    }

// ==============================================================================
// %%% %%% METODOS
// ==============================================================================
    public String[] getKeys() {
        return keys;
    }

    /**
     * Divides each value by the total: 10, 20, 15, 5 sum to 50 and give 0.2, 0.4, 0.3, 0.1. A
     * total of zero makes the entries NaN or infinite through floating-point division.
     */
    private double[] getRelativeProbabilites(double[] absFrecs) {
        int n = absFrecs.length;
        double[] rel = new double[n];
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += absFrecs[i];
        }
        for (int i = 0; i < n; i++) {
            rel[i] = absFrecs[i] / sum;
        }
        return rel;
    }

    /**
     * Needs at least one entry, since acumProb[0] is read without a length check; with relFrecs
     * 0.2, 0.4, 0.3, 0.1 it yields 0.2, 0.6, 0.9, 1.0.
     */
    private void initAccumulateProbabilites() {
        int n = relFrecs.length;
        acumProb = new double[n];
        acumProb[0] = relFrecs[0];
        for (int i = 1; i < n; i++) {
            // The fresh array holds zeros, so += here just stores the previous running sum plus
            // the current weight.
            acumProb[i] += acumProb[i - 1] + relFrecs[i];
        }
    }

    /**
     * Returns the internal array itself, so writes by the caller change the wheel without
     * rebuilding relFrecs.
     */
    public double[] getAccumulateProbabilites() {
        return acumProb;
    }

    /**
     * Selecciona un índice de la ruleta usando un número al azar obtenido
     * de 'r'.
     */
    public int getRandomIndex(Random r) {
        double p = r.nextDouble();
        return getRandomIndex(p);
    }

    /**
     *
     * @param p, número al azar entre 0 y 1
     * @return un índice entre 0 y n-1 de la ruleta correspondiente al elemento
     * seleccionado
     */
    public int getRandomIndex(double p) {
        // Walks the intervals left to right; a p that misses the first n-1 intervals falls through
        // to the last index, so any p at or above acumProb[n-2], including 1 or more, returns n-1.
        // With cumulative 0.2, 0.6, 0.9, 1.0, p = 0.99 skips [0,0.2), [0.2,0.6) and [0.6,0.9) and
        // returns 3; a one-entry wheel always returns 0.
        int n = acumProb.length;
        double leftProb = 0;
        double rightProb = acumProb[0];
        if (p >= leftProb && p < rightProb) {
            return 0;
        }
        // The loop stops before n-1 because the last interval is covered by the fall-through
        // return below.
        for (int i = 1; i < n - 1; i++) {
            leftProb = acumProb[i - 1];
            rightProb = acumProb[i];
            if (p >= leftProb && p < rightProb) {
                return i;
            }
        }
        return n - 1;
    }

    public double[] getRelativeFrecuences() {
        return relFrecs;
    }

    /**
     * Replaces the weights and rebuilds the sums; the new array should match keys in length,
     * because persist and toString index both arrays side by side.
     */
    public void setRelativeFrecuences(double[] relFrec) {
        relFrecs = relFrec;
        initAccumulateProbabilites();
    }

    /**
     * Only the size of ttrList is used: that many randomly drawn types are appended to ttList.
     * Each index goes through POSTupleType.translate, which accepts only 0 to 4, so the wheel must
     * have at most five entries.
     */
    public void setTupleTypeArray(List<TupleType> ttList,
            List<Double> ttrList, Random r) {
        int n = ttrList.size();
        for (int i = 0; i < n; i++) {
            ttList.add(POSTupleType.translate(getRandomIndex(r)));
        }
    }

// ==============================================================================
// %%% %%% METODOS HEREDADOS DE ODBPERSISTENT
// ==============================================================================    
    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        // Writes version 1 with n plus the frequencies and the keys, each joined by ';'. A key
        // containing ';' would split into extra parts and fail the length check in restoreV1.
        ODBElement e = ctx.createElement(getDescriptorName());

        StringBuilder sbRelFrec = new StringBuilder();
        StringBuilder sbKeys = new StringBuilder();
        int n = relFrecs.length;
        for (int i = 0; i < n; i++) {
            // Each frequency goes through RmesNumberFormat.format with the argument 6, and both
            // restore paths read it back with RmesNumberFormat.parse.
            sbRelFrec.append(RmesNumberFormat.format(6, relFrecs[i]));
            sbKeys.append(keys[i]);
            if (i < n - 1) {
                sbRelFrec.append(";");
                sbKeys.append(";");
            }
        }
        //Atributos
        e.setAttribute("version", 1);
        e.setAttribute("n", n);
        e.setAttribute("relFrecStr", sbRelFrec.toString());
        e.setAttribute("keysStr", sbKeys.toString());

        return e;
    }

    @Override
    public String getDescriptorName() {
        return "POSRoulette";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Elements without a version attribute read as 0 and take the older layout.
        int version = e.getAttributeAsInt("version", 0);
        if (version == 0) {
            restoreV0(e, ctx);
        } else if (version == 1) {
            restoreV1(e, ctx);
        } else {
            throw new ODBException("Objecto 'POSRoulette' no pudo "
                    + "ser restaurado, version no soportada: " + version);
        }
    }

    /**
     * The older layout stores no keys. Frequencies are read into an array sized to the five
     * POSTupleType values, with unused tail slots left at zero, and the keys are rebuilt from n
     * alone.
     */
    private void restoreV0(ODBElement e, ODBContext ctx) throws ODBException {
        //Atributos
        int n = e.getAttributeAsInt("n", 0);
        if (n <= 0) {
            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");
        }
        //para casos mas grandes, este arreglo se completa con ceros al final
        relFrecs = new double[POSTupleType.values().length];
        String serial = e.getAttribute("relFrecStr", "");
        if (!serial.isEmpty()) {
            int i = 0;
            // A token that fails to parse aborts the restore with an ODBException wrapping the
            // ParseException.
            StringTokenizer st = new StringTokenizer(serial, ";");
            while (st.hasMoreTokens()) {
                try {
                    relFrecs[i++] = RmesNumberFormat.parse(st.nextToken());
                } catch (ParseException ex) {
                    throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado", ex);
                }
            }
            if (n < POSTupleType.values().length) {
                for (int t = n; t < POSTupleType.values().length; t++) {
                    relFrecs[t] = 0.0;
                }
            }
            initAccumulateProbabilites();
        } else {
            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");
        }

        //se debe reconstituir el arreglo de claves
        if (n == 5) {
            //incluye las 5 clases del Tuple Type
            this.keys = POSUtilities.getTupleTypeNames();
        } else if (n == 3) {//caso con MC, DONP y DDL
            this.keys = new String[]{"MC", "DONP", "DDL"};
        } else {
            // Any n other than 5 or 3 takes the first n entries of
            // POSUtilities.getTupleTypeNames().
            this.keys = new String[n];
            for (int i = 0; i < n; i++) {
                keys[i] = POSUtilities.getTupleTypeNames()[i];
            }
        }
    }

    /**
     * The newer layout is strict. n must be positive, and both the key string and the frequency
     * string must be non-empty and split on ';' into exactly n parts; otherwise an ODBException is
     * thrown.
     */
    private void restoreV1(ODBElement e, ODBContext ctx) throws ODBException {
        //Atributos
        int n = e.getAttributeAsInt("n", 0);
        if (n <= 0) {
            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");
        }

        String keysStr = e.getAttribute("keysStr", "");
        if (keysStr.isEmpty()) {
            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");
        } else {
            this.keys = keysStr.split(";");
            if (keys.length != n) {
                throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");
            }
        }

        this.relFrecs = new double[n];
        String relFrecStr = e.getAttribute("relFrecStr", "");
        if (relFrecStr.isEmpty()) {
            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");
        } else {
            String[] relFrecStrArray = relFrecStr.split(";");
            if (relFrecStrArray.length != n) {
                throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");
            } else {
                int i = 0;
                // i advances only after a successful parse; a failure leaves the loop by throwing.
                while (i < n) {
                    try {
                        relFrecs[i] = RmesNumberFormat.parse(relFrecStrArray[i]);
                        i++;
                    } catch (ParseException ex) {
                        throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado", ex);
                    }
                }
                initAccumulateProbabilites();
            }
        }
    }

// ==============================================================================
// %%% %%% METODOS PROPIOS
// ==============================================================================    
    public POSRoulette duplicate() {
        // Copies keys and weights into new arrays, so the duplicate shares no array with this
        // roulette, then rebuilds its cumulative sums. n comes from relFrecs, so keys must hold at
        // least n entries for the arraycopy.
        POSRoulette duplicate = new POSRoulette();
        int n = this.relFrecs.length;
        duplicate.keys = new String[n];
        duplicate.relFrecs = new double[n];
        System.arraycopy(this.keys, 0, duplicate.keys, 0, n);
        System.arraycopy(this.relFrecs, 0, duplicate.relFrecs, 0, n);
        duplicate.initAccumulateProbabilites();
        return duplicate;
    }

// ==============================================================================
// %%% %%% TEST
// ==============================================================================   
    public static void main(String[] args) {
        // Absolute weights 10, 20, 15, 5 become cumulative 0.2, 0.6, 0.9, 1.0, so 0.99 selects
        // index 3 and 3 is printed.
        String[] vals = {"A", "B", "C", "D"};
        double[] frec = new double[]{10, 20, 15, 5};
        POSRoulette roulette;

        roulette = new POSRoulette(vals, frec, true);
        int index;
        index = roulette.getRandomIndex(0.99);
        System.out.println(index);
    }

    @Override
    public String toString() {
        // Produces "key:value " for each key, with a trailing space; values print with Java's
        // default double formatting.
        String keysStr = "";
        int n = keys.length;
        for (int i = 0; i < n; i++) {
            String key = keys[i];
            double val = relFrecs[i];
            keysStr += key + ":" + val + " ";
        }
        return keysStr;
    }
}
