// Stand-in for IBM JZOS off z/OS, in stubs/jzos (see README); not IBM's code.
/**
 * Stand-in for IBM JZOS off z/OS: only the members gimapi calls, reading from a stand-in of z/OS
 * storage (standin.zos.Storage). On z/OS the real module ibm.jzos is used instead.
 */
module ibm.jzos {
	exports com.ibm.jzos;
	exports com.ibm.jzos.fields;
	exports standin.zos;
}
