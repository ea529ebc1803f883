/*
 * Picks a string key at random with given weights and persists itself through ODB. Relative
 * frequencies are kept alongside a running cumulative array, and getRandomIndex finds the band a
 * probability falls in. Every change to the frequencies is followed by initAccumulateProbabilites,
 * as in init, setRelativeFrecuences, both restore paths and duplicate.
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

    private String[] keys;
    private double[] relFrecs;
    /**
     * acumProb[i] is the sum of relFrecs[0] through relFrecs[i]; getRandomIndex reads only this
     * array.
     */
    private double[] acumProb;

    public POSRoulette() {

    }

    /**
     * Gives each key the weight 1/n, so four keys get 0.25 each.
     */
    public POSRoulette(String[] keys) {

        int size = keys.length;
        double[] rel = new double[keys.length];

        for (int i = 0; i < rel.length; i++) {

            rel[i] = i < size ? (1.0 / size) : 0.0;

        }

        init(keys, rel, false);

    }

    public POSRoulette(String[] keys, double[] frec, boolean isAbsolute) {

        init(keys, frec, isAbsolute);

    }

    /**
     * Keys and frequencies must be non-null and of equal length. Absolute counts are normalised to
     * sum to 1, while relative ones are used as given.
     */
    private void init(String[] keys, double[] frecs, boolean isAbsolute) {

        if (keys == null || frecs == null)
            throw new RuntimeException("arreglos nulos");

        if (keys.length != frecs.length) throw new RuntimeException(
         "arreglos con largos distintos: " + keys.length + " <>" + frecs.length
        );

        this.keys = keys;

        if (isAbsolute) {

            relFrecs = getRelativeProbabilites(frecs);
            initAccumulateProbabilites();

        } else {

            relFrecs = frecs;
            initAccumulateProbabilites();

        }

    }

    public String[] getKeys() {

        return keys;

    }

    /**
     * Example from main: 10, 20, 15 and 5 sum to 50, giving 0.2, 0.4, 0.3 and 0.1.
     */
    private double[] getRelativeProbabilites(double[] absFrecs) {

        int n = absFrecs.length;
        double[] rel = new double[n];
        double sum = 0.0;
        for (int i = 0; i < n; i++)
            sum += absFrecs[i];

        for (int i = 0; i < n; i++)
            rel[i] = absFrecs[i] / sum;

        return rel;

    }

    /**
     * For 0.2, 0.4, 0.3 and 0.1 the cumulative array is 0.2, 0.6, 0.9 and 1.0.
     */
    private void initAccumulateProbabilites() {

        int n = relFrecs.length;
        acumProb = new double[n];
        acumProb[0] = relFrecs[0];

        for (int i = 1; i < n; i++) {

            acumProb[i] += acumProb[i - 1] + relFrecs[i];

        }

    }

    public double[] getAccumulateProbabilites() {

        return acumProb;

    }

    public int getRandomIndex(Random r) {

        double p = r.nextDouble();

        return getRandomIndex(p);

    }

    /**
     * Index 0 owns [0, acumProb[0]) and index i owns [acumProb[i-1], acumProb[i]). The last index
     * takes every other value, including values at or above the final sum. Example: p = 0.99 with
     * cumulative 0.2, 0.6, 0.9, 1.0 misses the first three bands and returns 3.
     */
    public int getRandomIndex(double p) {

        int n = acumProb.length;
        double leftProb = 0.0;
        double rightProb = acumProb[0];

        if (p >= leftProb && p < rightProb) return 0;

        for (int i = 1; i < n - 1; i++) {

            leftProb = acumProb[i - 1];
            rightProb = acumProb[i];

            if (p >= leftProb && p < rightProb) return i;

        }

        return n - 1;

    }

    public double[] getRelativeFrecuences() {

        return relFrecs;

    }

    public void setRelativeFrecuences(double[] relFrec) {

        this.relFrecs = relFrec;
        initAccumulateProbabilites();

    }

    /**
     * Appends one roulette-drawn tuple type to ttList per entry of ttrList; only the size of
     * ttrList is read.
     */
    public void setTupleTypeArray(
     List<TupleType> ttList,
     List<Double> ttrList,
     Random r
    ) {

        int n = ttrList.size();

        for (int i = 0; i < n; i++) {

            ttList.add(POSTupleType.translate(getRandomIndex(r)));

        }

    }

    /**
     * Writes version 1: n plus two semicolon-joined strings of keys and frequencies, cut to the
     * shorter array.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {

        ODBElement e = ctx.createElement(getDescriptorName());
        StringBuilder sbRelFrec = new StringBuilder();
        StringBuilder sbKeys = new StringBuilder();
        int n = Math.min(relFrecs.length, keys.length);

        for (int i = 0; i < n; i++) {

            sbRelFrec.append(RmesNumberFormat.format(6, relFrecs[i]));
            sbKeys.append(keys[i]);

            if (i < n - 1) {

                sbRelFrec.append(";");
                sbKeys.append(";");

            }

        }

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
    public void restore(
     ODBElement e,
     ODBContext ctx
    ) throws ODBException {

        // A missing version attribute reads as 0, the older layout.
        int version = e.getAttributeAsInt("version", 0);

        switch (version) {

            case 0:
                restoreV0(e, ctx);
                break;

            case 1:
                restoreV1(e, ctx);
                break;

            default:
                throw new ODBException(
                 "Objecto 'POSRoulette' no pudo ser restaurado, version no soportada: " + version
                );

        }

    }

    /**
     * The older layout holds frequencies but no keys. The frequency array is sized to the
     * POSTupleType count, and keys are rebuilt from n: five gives all tuple type names, three
     * gives MC, DONP and DDL, and any other n gives the first n names.
     */
    private void restoreV0(
     ODBElement e,
     ODBContext ctx
    ) throws ODBException {

        int n = e.getAttributeAsInt("n", 0);

        if (n <= 0) {

            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");

        }

        relFrecs = new double[POSTupleType.values().length];
        String serial = e.getAttribute("relFrecStr", "");

        if (!serial.isEmpty()) {

            int i = 0;
            StringTokenizer st = new StringTokenizer(serial, ";");

            while (st.hasMoreTokens()) {

                try {

                    relFrecs[i++] = RmesNumberFormat.parse(st.nextToken());

                } catch (ParseException ex) {

                    throw new ODBException(
                     "Objecto 'POSRoulette' no pudo ser restaurado",
                     ex
                    );

                }

            }

            for (int t = n; t < POSTupleType.values().length; t++) {

                relFrecs[t] = 0.0;

            }

            initAccumulateProbabilites();

            if (n == 5) {

                keys = POSUtilities.getTupleTypeNames();

            } else if (n == 3) {

                keys = new String[] {
                    "MC",
                    "DONP",
                    "DDL"
                };

            } else {

                keys = new String[n];

                for (int j = 0; j < n; j++) {

                    keys[j] = POSUtilities.getTupleTypeNames()[j];

                }

            }

        } else throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");

    }

    /**
     * Both strings must split into exactly n entries, matching what persist writes, or restoring
     * fails.
     */
    private void restoreV1(
     ODBElement e,
     ODBContext ctx
    ) throws ODBException {

        int n = e.getAttributeAsInt("n", 0);

        if (n <= 0) {

            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");

        }

        String keysStr = e.getAttribute("keysStr", "");

        if (keysStr.isEmpty()) {

            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");

        }

        keys = keysStr.split(";");

        if (keys.length != n) {

            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");

        }

        relFrecs = new double[n];
        String relFrecStr = e.getAttribute("relFrecStr", "");

        if (relFrecStr.isEmpty()) {

            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");

        }

        String[] relFrecStrArray = relFrecStr.split(";");

        if (relFrecStrArray.length != n) {

            throw new ODBException("Objecto 'POSRoulette' no pudo ser restaurado");

        }

        for (int i = 0; i < n; i++) {

            try {

                relFrecs[i] = RmesNumberFormat.parse(relFrecStrArray[i]);

            } catch (ParseException ex) {

                throw new ODBException(
                 "Objecto 'POSRoulette' no pudo ser restaurado",
                 ex
                );

            }

        }

        initAccumulateProbabilites();

    }

    /**
     * Copies the arrays so changes to the copy do not reach the original, then rebuilds the
     * cumulative array.
     */
    public POSRoulette duplicate() {

        POSRoulette duplicate = new POSRoulette();
        int n = relFrecs.length;
        duplicate.keys = keys == null ? null : keys.clone();
        duplicate.relFrecs = new double[n];
        System.arraycopy(relFrecs, 0, duplicate.relFrecs, 0, n);
        duplicate.initAccumulateProbabilites();

        return duplicate;

    }

    /**
     * Prints the index for p = 0.99, which is 3 for these counts.
     */
    public static void main(String[] args) {

        String[] vals = {
            "A",
            "B",
            "C",
            "D"
        };

        double[] frec = {
            10,
            20,
            15,
            5
        };

        POSRoulette roulette = new POSRoulette(vals, frec, true);
        int index = roulette.getRandomIndex(0.99);
        System.out.println(index);

    }

    /**
     * Lists key:frequency pairs, each followed by a space, over the length of keys.
     */
    @Override
    public String toString() {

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
