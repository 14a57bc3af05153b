/*
 * Outcomes delivered to the choose-group activity through stateEvent. The two success states carry
 * the group name in a mutable field that is set after construction. ShowDialogCreateJoinGroup
 * instead takes its name and mode through the constructor and keeps them final. The last two
 * states carry no data.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.chooseGroup;

abstract class GroupChallengeState {
    public GroupChallengeState() {
    }

    public static class CreateGroupSuccess extends GroupChallengeState {
         public String groupName;
    }

    public static class JoinGroupSuccess extends GroupChallengeState {
         public String groupName;
    }

    public static class ShowDialogCreateJoinGroup extends GroupChallengeState {
        public final String groupName;
        public final GroupChallengeType groupType;

        public ShowDialogCreateJoinGroup(String groupName, GroupChallengeType groupType) {
            this.groupName = groupName;
            this.groupType = groupType;
        }
    }

    public static class RegisterFailByMembership extends GroupChallengeState {
    }

    public static class PhoneVerificationRequired extends GroupChallengeState {
    }
}
