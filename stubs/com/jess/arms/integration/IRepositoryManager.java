// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): the data
// access the models are built with (they call none of its members).
package com.jess.arms.integration;

public interface IRepositoryManager {
}
