// Stand-in for the host workbench's box that holds a project's model and its network.
package optflux.core.datatypes.model;

import container.Container;

import java.util.Date;

import optflux.core.datatypes.project.Project;

public class ModelBox<T> {
	private final T model;
	private final Container container;
	private Project ownerProject;
	private String name;
	private String origReaderName;
	private String orig;
	private Date origCreationDate;

	public ModelBox(T model, Container container) {
		this.model = model;
		this.container = container;
	}

	public T getModel() {
		return model;
	}

	public Project getOwnerProject() {
		return ownerProject;
	}

	public void setOwnerProject(Project ownerProject) {
		this.ownerProject = ownerProject;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrigReaderName() {
		return origReaderName;
	}

	public void setOrigReaderName(String origReaderName) {
		this.origReaderName = origReaderName;
	}

	public String getOrig() {
		return orig;
	}

	public void setOrig(String orig) {
		this.orig = orig;
	}

	public Date getOrigCreationDate() {
		return origCreationDate;
	}

	public void setOrigCreationDate(Date origCreationDate) {
		this.origCreationDate = origCreationDate;
	}
}
