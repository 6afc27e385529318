package agreement

/**
 * The days a recurring time-of-use rate applies on.
 */
enum class DayType {
    Everyday,
    Weekdays,
    Weekends,
    WeekendsAndHolidays,
}
