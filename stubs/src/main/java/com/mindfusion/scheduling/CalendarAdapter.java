// Stand-in for the MindFusion scheduling library (not served by any registry): a calendar listener
// that does nothing until overridden.
package com.mindfusion.scheduling;


import java.util.EventListener;
import java.util.EventObject;

import com.mindfusion.scheduling.model.ItemEvent;

public class CalendarAdapter implements CalendarListener {

    @Override
    public void itemClick(ItemMouseEvent e) {
    }

    @Override
    public void dateClick(ResourceDateEvent e) {
    }

    @Override
    public void monthCellClick(DateEvent e) {
    }

    @Override
    public void monthHeaderClick(DateEvent e) {
    }

    @Override
    public void timetableColumnHeaderClick(DateEvent e) {
    }

    @Override
    public void itemInplaceEditStarting(ItemConfirmEvent e) {
    }

    @Override
    public void itemInplaceEditEnding(ItemEditConfirmEvent e) {
    }

    @Override
    public void itemModifying(ItemModifyConfirmEvent e) {
    }

    @Override
    public void itemSelecting(ItemConfirmEvent e) {
    }

    @Override
    public void itemSelectionChanged(ItemSelectionEvent e) {
    }

    @Override
    public void itemDeleting(ItemConfirmEvent e) {
    }

    @Override
    public void itemDeleted(ItemEvent e) {
    }

    @Override
    public void itemTooltipDisplaying(ItemTooltipEvent e) {
    }

    @Override
    public void itemListLaneChanged(ItemListLaneChangedEvent e) {
    }

    @Override
    public void itemDrawing(DrawEvent e) {
    }

    @Override
    public void beginItemDrawing(EventObject e) {
    }

    @Override
    public void endItemDrawing(EventObject e) {
    }

    @Override
    public void themeChanged(EventObject e) {
    }
}
