/*
 * Carries a password hint text together with a buttonType string in one mutable holder.
 */
package com.example.fangai.bean.event;

public class UpdatePasswordHintEvent {
    private String passwordHint;
    private String buttonType;

    /**
     * The hint comes first and buttonType second; both are Strings, so swapped arguments compile
     * unnoticed.
     */
    public UpdatePasswordHintEvent(String passwordHint,String buttonType) {
        this.passwordHint = passwordHint;
        this.buttonType = buttonType;
    }

    public String getPasswordHint() {
        return passwordHint;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setPasswordHint(String passwordHint) {
        this.passwordHint = passwordHint;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }
}
