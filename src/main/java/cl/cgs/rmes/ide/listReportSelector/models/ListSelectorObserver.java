package cl.cgs.rmes.ide.listReportSelector.models;

/**
 * Told by the list selector when a list of equipment is selected, and when it is accepted.
 */
public interface ListSelectorObserver {

    void onSelection(ListOfSubsystems listSelected);

    void onAccept(ListOfSubsystems listSelected);
}
