/*
 * Enumerates 24 vehicle makes plus Unknown; the entries are not in alphabetical order, so ordinal
 * order is not name order.
 */
package energy.octopus.network.model

enum class IntelligentOctopusEnodeVendor {
    Audi,
    Bmw,
    Mini,
    Mercedes,
    Skoda,
    Cupra,
    Porsche,
    Hyundai,
    Peugeot,
    Vauxhall,
    DS,
    Citroen,
    Seat,
    Volvo,
    Fiat,
    Ford,
    Jaguar,
    Kia,
    Opel,
    Renault,
    Toyota,
    Volkswagen,
    Nissan,
    Chevrolet,
    Unknown
}
