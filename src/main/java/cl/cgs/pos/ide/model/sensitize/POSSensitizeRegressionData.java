/*
 * Empty class with only a no-argument constructor and no state.
 */
package cl.cgs.pos.ide.model.sensitize;

public class POSSensitizeRegressionData {

    public POSSensitizeRegressionData() {
    }

}
