/*
 * Same invited-user list, but each request sends type "join_pid" instead of "pid".
 */
package com.valreria.o2o.fragment;

public class MyInviteUserJoinFragment extends MyInviteUserFragment {
    @Override
    protected void init() {
        type = "join_pid";
        super.init();
    }
}
