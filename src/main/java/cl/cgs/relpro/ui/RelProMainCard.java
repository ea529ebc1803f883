/*
 * Contract for a main-panel card whose form is refreshed by the card manager just before the card
 * is shown.
 */
package cl.cgs.relpro.ui;

public interface RelProMainCard {
    void updateForm();
}
