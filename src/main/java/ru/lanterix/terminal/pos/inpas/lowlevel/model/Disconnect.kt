/*
 * Stateless Command singleton; every reference shares one instance.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.model

object Disconnect : Command
