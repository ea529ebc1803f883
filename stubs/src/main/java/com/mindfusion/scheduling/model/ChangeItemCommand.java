// Stand-in for the MindFusion scheduling library (not served by any registry): a recorded change of one
// item of a schedule.
package com.mindfusion.scheduling.model;

public class ChangeItemCommand {

    private final Schedule schedule;
    private final Item item;

    public ChangeItemCommand(Schedule schedule, Item item) {
        this.schedule = schedule;
        this.item = item;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public Item getItem() {
        return item;
    }
}
