/**
 * Needs JZOS, has Jackson annotations optional at runtime, and exports the API packages.
 */
module com.beldelia.gimapi {
	requires ibm.jzos;
	requires static com.fasterxml.jackson.annotation;
	exports com.beldelia.gimapi;
	exports com.beldelia.gimapi.element;
	exports com.beldelia.gimapi.entry;
	exports com.beldelia.gimapi.subentry;
}
