// Stand-in for the MindFusion scheduling library (not served by any registry): receives what happens in a
// calendar.
package com.mindfusion.scheduling;

import java.util.EventListener;
import java.util.EventObject;

import com.mindfusion.scheduling.model.ItemEvent;

public interface CalendarListener extends EventListener {

    void itemClick(ItemMouseEvent e);

    void dateClick(ResourceDateEvent e);

    void monthCellClick(DateEvent e);

    void monthHeaderClick(DateEvent e);

    void timetableColumnHeaderClick(DateEvent e);

    void itemInplaceEditStarting(ItemConfirmEvent e);

    void itemInplaceEditEnding(ItemEditConfirmEvent e);

    void itemModifying(ItemModifyConfirmEvent e);

    void itemSelecting(ItemConfirmEvent e);

    void itemSelectionChanged(ItemSelectionEvent e);

    void itemDeleting(ItemConfirmEvent e);

    void itemDeleted(ItemEvent e);

    void itemTooltipDisplaying(ItemTooltipEvent e);

    void itemListLaneChanged(ItemListLaneChangedEvent e);

    void itemDrawing(DrawEvent e);

    void beginItemDrawing(EventObject e);

    void endItemDrawing(EventObject e);

    void themeChanged(EventObject e);
}
