// Stand-in for Microsoft Clarity (com.microsoft.clarity.ClarityConfig): holds the project id.
package com.microsoft.clarity;

public class ClarityConfig {
    final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }
}
