package unnamed;

/** Stands in for a Play-services service reply handed to a connecting client. */
interface ServiceResponse {
}
