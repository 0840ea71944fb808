// Stand-in for the SCA assembly model of the Eclipse STP project, which no registry serves: the project names the type and calls none of its members.
package org.eclipse.stp.sca;

/** An SCA composite of the assembly model. */
public interface Composite {
}
