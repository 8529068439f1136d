// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): the app's one
// IRepositoryManager.
package com.jess.arms.integration;

public class RepositoryManager implements IRepositoryManager {
}
