/*
 * Declares a selection of maintenance categories that can be read or set by string code, by the
 * int constants below, or through one boolean getter per category.
 */
package cl.cgs.rmes.calculators.mixmaint;

public interface MixSelectedIndicators {

    /**
     * Integer codes for the eight categories, numbered 0 to 7 in the same order as the boolean
     * getters at the end.
     */
    final static int MC = 0;
    final static int MP = 1;
    final static int MPO = 2;
    final static int MI = 3;
    final static int MPC = 4;
    final static int MO = 5;
    final static int MGP = 6;
    final static int MCA = 7;

    String[] getCodes();

    int getIndicatorSelectedCount();

    boolean isSelected(String code);

    void setSelected(String code, boolean isSelect);

    void update(MixSelectedIndicators originalFromDB);

    Boolean isCodeSelected(int code);

    void setCodeSelected(int code, boolean isSelect);

    String getCodeName(int code);

    String getCodeDescription(int code);

    boolean isMcSelected();

    boolean isMpSelected();

    boolean isMpoSelected();

    boolean isMiSelected();

    boolean isMpcSelected();

    boolean isMoSelected();

    boolean isMgpSelected();

    boolean isMcaSelected();
}
