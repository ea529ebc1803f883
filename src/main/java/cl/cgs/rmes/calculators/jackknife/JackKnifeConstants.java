/*
 * Keeps one program-wide choice between two time metrics as a static index, so every caller reads
 * and writes the same value.
 */
package cl.cgs.rmes.calculators.jackknife;

public class JackKnifeConstants {

    public static final int INDEX_MTTR = 0;
    public static final int INDEX_MTTW = 1;

    private static int selectedMT = 0;

    public static String getSelectedMTName() {
        switch (selectedMT) {
            case INDEX_MTTR:
                return "MTTR"; //TODO: i18n
            case INDEX_MTTW:
                return "MTTW"; //TODO: i18n
        }
        // Any index other than the two constants falls back to the MTTR label, e.g. 5 gives
        // "MTTR".
        return "MTTR"; //TODO: i18n
    }

    public static int getSelectedMT() {
        return selectedMT;
    }

    public static void setSelectedMT(int selectedMT) {
        JackKnifeConstants.selectedMT = selectedMT;
    }

}
