// Stand-in for the MindFusion scheduling library (not served by any registry): an appointment item.
package com.mindfusion.scheduling.model;

public class Appointment extends Item {
}
