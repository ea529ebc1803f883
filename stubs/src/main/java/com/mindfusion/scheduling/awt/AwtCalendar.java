// Stand-in for the MindFusion scheduling library (not served by any registry): the calendar
// component. It is a Swing panel that lists the visible items of its schedule between its start and
// end dates, one row each drawn with the item's style, and tells its listeners about clicks on
// items (itemClick) or on the free area (dateClick, with the start date) and about tooltips.
package com.mindfusion.scheduling.awt;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import com.mindfusion.common.DateTime;
import com.mindfusion.scheduling.CalendarListener;
import com.mindfusion.scheduling.ControlStyle;
import com.mindfusion.scheduling.ItemMouseEvent;
import com.mindfusion.scheduling.ItemSettings;
import com.mindfusion.scheduling.ItemTooltipEvent;
import com.mindfusion.scheduling.ListViewSettings;
import com.mindfusion.scheduling.MonthRangeSettings;
import com.mindfusion.scheduling.MonthSettings;
import com.mindfusion.scheduling.ResourceDateEvent;
import com.mindfusion.scheduling.ResourceViewSettings;
import com.mindfusion.scheduling.Selection;
import com.mindfusion.scheduling.TimetableSettings;
import com.mindfusion.scheduling.WeekRangeSettings;
import com.mindfusion.scheduling.model.Item;
import com.mindfusion.scheduling.model.Schedule;
import com.mindfusion.scheduling.model.Style;

/**
 * Lists, as one 20-pixel row each sorted by start time, the visible schedule items that overlap
 * the date to endDate range, and passes clicks and tooltip requests to its listeners. Unlike the
 * MindFusion calendar, which lays out the view chosen by currentView, this stub draws the same
 * list for every view and ignores the view and item settings it hands out.
 */
public class AwtCalendar extends JPanel {

    private static final long serialVersionUID = 1L;
    private static final int LEFT_BUTTON = 1048576;
    private static final int RIGHT_BUTTON = 2097152;
    private static final int ROW = 20;

    private final Schedule schedule = new Schedule();
    private final Selection selection = new Selection();
    private final MonthSettings monthSettings = new MonthSettings();
    private final MonthRangeSettings monthRangeSettings = new MonthRangeSettings();
    private final ListViewSettings listViewSettings = new ListViewSettings();
    private final WeekRangeSettings weekRangeSettings = new WeekRangeSettings();
    private final TimetableSettings timetableSettings = new TimetableSettings();
    private final ResourceViewSettings resourceViewSettings = new ResourceViewSettings();
    private final ItemSettings itemSettings = new ItemSettings();
    private final ControlStyle controlStyle = new ControlStyle();
    private final List<CalendarListener> listeners = new ArrayList<>();
    private DateTime date;
    private DateTime endDate;
    private int currentView;
    private boolean allowInplaceEdit = true;
    private boolean allowInplaceCreate = true;
    private boolean showToolTips;
    private int initLevel;
    private Cursor itemMoveCursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
    private final Cursor itemDragCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

    public AwtCalendar() {
        super();
        setBackground(Color.WHITE);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                click(e);
            }
        });
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public Selection getSelection() {
        return selection;
    }

    public MonthSettings getMonthSettings() {
        return monthSettings;
    }

    public MonthRangeSettings getMonthRangeSettings() {
        return monthRangeSettings;
    }

    public ListViewSettings getListViewSettings() {
        return listViewSettings;
    }

    public WeekRangeSettings getWeekRangeSettings() {
        return weekRangeSettings;
    }

    public TimetableSettings getTimetableSettings() {
        return timetableSettings;
    }

    public ResourceViewSettings getResourceViewSettings() {
        return resourceViewSettings;
    }

    public ItemSettings getItemSettings() {
        return itemSettings;
    }

    public ControlStyle getControlStyle() {
        return controlStyle;
    }

    /** The selected items (live list). */
    public List<Item> getItemSelection() {
        return selection.getItems();
    }

    /** Redraws the calendar from its schedule. */
    public void update() {
        revalidate();
        repaint();
    }

    /** Lays the calendar out again after its settings changed. */
    public void updateLayout() {
        revalidate();
        repaint();
    }

    public void addCalendarListener(CalendarListener l) {
        listeners.add(l);
    }

    /** Holds back repainting until the matching endInit. */
    public void beginInit() {
        initLevel++;
    }

    public void endInit() {
        if (initLevel > 0) {
            initLevel--;
        }
        if (initLevel == 0) {
            revalidate();
            repaint();
        }
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
        repaint();
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
        repaint();
    }

    public int getCurrentView() {
        return currentView;
    }

    public void setCurrentView(int view) {
        this.currentView = view;
        repaint();
    }

    /**
     * The flag is only stored in this stub: no in-place editing ever starts, whereas the
     * MindFusion calendar lets the user edit item text in place when this is allowed.
     */
    public void setAllowInplaceEdit(boolean value) {
        this.allowInplaceEdit = value;
    }

    public void setAllowInplaceCreate(boolean value) {
        this.allowInplaceCreate = value;
    }

    public void setShowToolTips(boolean value) {
        this.showToolTips = value;
        if (value) {
            ToolTipManager.sharedInstance().registerComponent(this);
        } else {
            ToolTipManager.sharedInstance().unregisterComponent(this);
        }
    }

    public Cursor getItemDragCursor() {
        return itemDragCursor;
    }

    public void setItemMoveCursor(Cursor cursor) {
        this.itemMoveCursor = cursor;
    }

    /** Visible items that overlap the shown dates, by start time. */
    private List<Item> shownItems() {
        List<Item> shown = new ArrayList<>();
        for (Item it : schedule.getAllItems()) {
            if (!it.getVisible() || it.getStartTime() == null) {
                continue;
            }
            if (endDate != null && it.getStartTime().compareTo(endDate) > 0) {
                continue;
            }
            if (date != null && it.getEndTime() != null && it.getEndTime().compareTo(date) < 0) {
                continue;
            }
            shown.add(it);
        }
        shown.sort(Comparator.comparing(Item::getStartTime));
        return shown;
    }

    private Item itemAt(int y) {
        List<Item> shown = shownItems();
        int row = y / ROW;
        return row >= 0 && row < shown.size() ? shown.get(row) : null;
    }

    /**
     * A click on free space reports the calendar's start date, whatever the pointer is over. The
     * MindFusion calendar reports the date of the clicked cell instead.
     */
    private void click(MouseEvent e) {
        int button = SwingUtilities.isRightMouseButton(e) ? RIGHT_BUTTON : LEFT_BUTTON;
        Item it = itemAt(e.getY());
        for (CalendarListener l : new ArrayList<>(listeners)) {
            if (it != null) {
                l.itemClick(new ItemMouseEvent(this, it, button));
            } else {
                l.dateClick(new ResourceDateEvent(this, date, button, e.getClickCount()));
            }
        }
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        if (!showToolTips) {
            return null;
        }
        Item it = itemAt(e.getY());
        if (it == null) {
            return null;
        }
        ItemTooltipEvent ev = new ItemTooltipEvent(this, it, it.getDescriptionText());
        for (CalendarListener l : new ArrayList<>(listeners)) {
            l.itemTooltipDisplaying(ev);
        }
        return ev.getTooltip();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (initLevel > 0) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        int y = 0;
        for (Item it : shownItems()) {
            Style st = it.getStyle();
            if (st != null && st.getBrush() != null) {
                g2.setPaint(st.getBrush().getPaint(y, y + ROW));
            } else {
                g2.setColor(st != null && st.getFillColor() != null ? st.getFillColor() : Color.LIGHT_GRAY);
            }
            g2.fillRect(0, y, getWidth(), ROW - 2);
            g2.setColor(st != null && st.getTextColor() != null ? st.getTextColor() : Color.BLACK);
            if (st != null && st.getFont() != null) {
                g2.setFont(st.getFont().toAwtFont());
            }
            String text = it.getStartTime() + "  " + (it.getHeaderText() != null ? it.getHeaderText() : "");
            g2.drawString(text, 4, y + ROW - 6);
            y += ROW;
        }
        g2.dispose();
    }
}
